// Stand-in for CameraView's size.SizeSelectors.
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {

    /** Size test used by withFilter(...). */
    public interface Filter {
        boolean accepts(Size size);
    }

    /** Sizes whose area (width * height) is at most maxArea. */
    public static SizeSelector maxArea(int maxArea) {
        return withFilter(size -> size.getWidth() * size.getHeight() <= maxArea);
    }

    /** Sizes the filter accepts. */
    public static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> out = new ArrayList<>();
            for (Size size : source) {
                if (filter.accepts(size)) out.add(size);
            }
            return out;
        };
    }

    /** Sizes accepted by all the selectors. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> out = source;
            for (SizeSelector selector : selectors) {
                out = selector.select(out);
            }
            return out;
        };
    }
}
