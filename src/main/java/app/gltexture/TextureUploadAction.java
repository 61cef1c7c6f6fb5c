/*
 * Runs while its texture is bound. It allocates level-0 storage with glTexImage2D only when width,
 * height, format, type and internal format are all non-null, then sets the filtering and wrap
 * modes on the texture's target. It returns n_2.a as its result.
 */
package app.gltexture;

import android.opengl.GLES20;

import j5.n_2;

import q3.d_2;

import t5.a;

import u5.k_2;

public final class TextureUploadAction extends k_2 implements a {
    public final GlTexture texture;
    public final Integer internalFormat;

    @Override
    public Object invoke() {
        if (this.texture.width != null && this.texture.height != null && this.texture.format != null && this.internalFormat != null && this.texture.type != null) {
            // Passing null as the pixel data allocates the image without filling it, so its
            // contents stay undefined until they are uploaded later.
            GLES20.glTexImage2D(this.texture.target, 0, this.internalFormat, this.texture.width, this.texture.height, 0, this.texture.format, this.texture.type, null);
        }
        // Nearest minification, linear magnification, clamp to edge on both axes
        GLES20.glTexParameterf(this.texture.target, 10241, 9728.0F);
        GLES20.glTexParameterf(this.texture.target, 10240, 9729.0F);
        GLES20.glTexParameteri(this.texture.target, 10242, 33071);
        GLES20.glTexParameteri(this.texture.target, 10243, 33071);
        d_2.b("glTexParameter");
        return n_2.a;
    }

    public TextureUploadAction(GlTexture texture, Integer internalFormat) {
        super(0);
        this.texture = texture;
        this.internalFormat = internalFormat;
    }
}
