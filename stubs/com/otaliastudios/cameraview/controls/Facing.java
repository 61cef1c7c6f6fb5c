// Stand-in for CameraView's controls.Facing.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
