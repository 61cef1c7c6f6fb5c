// Stand-in for CameraView's CameraListener; all callbacks on the main thread.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }
}
