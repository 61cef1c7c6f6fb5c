// Stand-in for CameraView's BitmapCallback.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapCallback {
    /** Called on the main thread with the decoded picture, null if it could not be decoded. */
    void onBitmapReady(@Nullable Bitmap bitmap);
}
