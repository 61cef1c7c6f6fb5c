// Stand-in for CameraView's obfuscated size.SizeSelector (n3.c_2).
package n3;

import java.util.List;

/** Picks the acceptable sizes out of the available ones, best first. */
public interface c_2 {
    List<b> a(List<b> source);
}
