// Stand-in for CameraView's obfuscated BitmapCallback (s2.a).
package s2;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface a {
    /** Called on the main thread with the decoded picture, null if it could not be decoded. */
    void a(@Nullable Bitmap bitmap);
}
