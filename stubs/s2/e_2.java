// Stand-in for CameraView's obfuscated CameraOptions (s2.e_2): what the opened camera supports.
package s2;

public class e_2 {
}
