// Stand-in for CameraView's PictureResult (a taken picture), with the obfuscated members the app uses.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class PictureResult {
    /** Picture size. */
    public final n3.b b;
    private final Bitmap picture;

    PictureResult(Bitmap picture) {
        this.picture = picture;
        this.b = new n3.b(picture.getWidth(), picture.getHeight());
    }

    /** Delivers the picture, scaled down (keeping its aspect) to fit maxWidth x maxHeight, on the main thread. */
    public void a(int maxWidth, int maxHeight, s2.a callback) {
        new Thread(() -> {
            float s = Math.min(1f, Math.min(maxWidth / (float) b.a, maxHeight / (float) b.b));
            Bitmap out = s >= 1f ? picture : Bitmap.createScaledBitmap(picture,
                    Math.max(1, Math.round(b.a * s)), Math.max(1, Math.round(b.b * s)), true);
            new Handler(Looper.getMainLooper()).post(() -> callback.a(out));
        }).start();
    }
}
