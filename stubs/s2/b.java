// Stand-in for CameraView's obfuscated CameraException (s2.b).
package s2;

public class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
