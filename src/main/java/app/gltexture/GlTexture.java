/*
 * Wraps an OpenGL ES 2.0 texture name together with the texture unit and target it binds to. When
 * no existing id is given, the constructor generates a new texture name, binds it, runs
 * TextureUploadAction to set its sampling parameters, then unbinds. When an id is given, the
 * constructor only records the values. Calls to bind and unbind belong in pairs, because unbind
 * clears the target's binding and makes GL_TEXTURE0 active again.
 */
package app.gltexture;

import android.opengl.GLES20;

import q3.d_2;

import u5.j_2;

public final class GlTexture {
    public final int id;
    public final int target;
    public final Integer width = null;
    public final Integer height = null;
    public final Integer format = null;
    public final Integer type = null;
    public final int unit;

    // Bits of defaultsMask select the default unit (bit 0) and target (bit 1)
    public GlTexture(int unit, int target, Integer id, int defaultsMask) {
        // This constructor always passes null as the id, so it always generates a new texture. For
        // example, a defaultsMask of 3 gives unit GL_TEXTURE0 (33984) and target
        // GL_TEXTURE_EXTERNAL_OES (36197).
        this((defaultsMask & 1) != 0 ? 33984 : unit, (defaultsMask & 2) != 0 ? 36197 : target, null);
    }

    public GlTexture(int unit, int target, Integer id) {
        this.unit = unit;
        this.target = target;
        int intValue;
        if (id == null) {
            int[] storage = new int[1];
            j_2.f(storage, "storage");
            int[] buffer = new int[1];
            for (int index = 0; index < 1; index++) {
                buffer[index] = storage[index];
            }
            GLES20.glGenTextures(1, buffer, 0);
            storage[0] = buffer[0];
            d_2.b("glGenTextures");
            intValue = storage[0];
        } else {
            intValue = id.intValue();
        }
        this.id = intValue;
        // Only a newly generated texture gets its parameters set; a passed-in id is left as it is.
        if (id == null) {
            TextureUploadAction textureUploadAction = new TextureUploadAction(this, null);
            j_2.f(this, "<this>");
            j_2.f(textureUploadAction, "block");
            // glTexParameter acts on whatever is bound to the target, so the texture must be bound
            // before the action runs and unbound after it.
            bind();
            textureUploadAction.invoke();
            unbind();
        }
    }

    public void bind() {
        GLES20.glActiveTexture(this.unit);
        GLES20.glBindTexture(this.target, this.id);
        d_2.b("bind");
    }

    public void unbind() {
        GLES20.glBindTexture(this.target, 0);
        // Makes GL_TEXTURE0 the active unit again, whatever unit bind selected.
        GLES20.glActiveTexture(33984);
        d_2.b("unbind");
    }
}
