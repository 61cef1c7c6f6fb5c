// Stand-in for CameraView's CameraOptions: what the opened camera supports.
package com.otaliastudios.cameraview;

/**
 * Empty here, while the library's options list the camera's supported settings.
 */
public class CameraOptions {
}
