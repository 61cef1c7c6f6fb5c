// Stand-in for CameraView's obfuscated controls.Facing (t2.e_2).
package t2;

public enum e_2 {
    BACK, FRONT
}
