// Stand-in for CameraView's PictureResult (a taken picture).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {
    private final Size size;
    private final Bitmap picture;

    /**
     * Keeps a decoded bitmap; the library's result keeps encoded bytes.
     */
    PictureResult(Bitmap picture) {
        this.picture = picture;
        this.size = new Size(picture.getWidth(), picture.getHeight());
    }

    public Size getSize() {
        return size;
    }

    /** Delivers the picture, scaled down (keeping its aspect) to fit maxWidth x maxHeight, on the main thread. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        new Thread(() -> {
            float s = Math.min(1f, Math.min(maxWidth / (float) size.getWidth(), maxHeight / (float) size.getHeight()));
            Bitmap out = s >= 1f ? picture : Bitmap.createScaledBitmap(picture,
                    Math.max(1, Math.round(size.getWidth() * s)), Math.max(1, Math.round(size.getHeight() * s)), true);
            new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(out));
        }).start();
    }
}
