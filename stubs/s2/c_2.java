// Stand-in for CameraView's obfuscated CameraListener (s2.c_2); all callbacks on the main thread.
package s2;

import com.otaliastudios.cameraview.PictureResult;

public abstract class c_2 {
    /** Camera opened. */
    public void c(e_2 options) {
    }

    /** Camera closed. */
    public void a() {
    }

    /** Camera error. */
    public void b(b exception) {
    }

    /** Picture taken. */
    public void d(PictureResult result) {
    }
}
