// Stand-in for CameraView's size.SizeSelector.
package com.otaliastudios.cameraview.size;

import java.util.List;

/** Picks the acceptable sizes out of the available ones, best first. */
public interface SizeSelector {
    List<Size> select(List<Size> source);
}
