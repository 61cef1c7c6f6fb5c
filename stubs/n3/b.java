// Stand-in for CameraView's obfuscated size.Size (n3.b): a = width, b = height.
package n3;

public class b {
    public final int a;
    public final int b;

    public b(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
