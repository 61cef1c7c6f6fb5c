// Stand-in for CameraView's obfuscated size.SizeSelectors (n3.d_2).
package n3;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    /** Size test used by h(...). */
    public interface Filter {
        boolean accepts(b size);
    }

    /** Sizes whose area (width * height) is at most maxArea. */
    public static c_2 b(int maxArea) {
        return h(size -> size.a * size.b <= maxArea);
    }

    /** Sizes the filter accepts. */
    public static c_2 h(Filter filter) {
        return source -> {
            List<b> out = new ArrayList<>();
            for (b size : source) {
                if (filter.accepts(size)) out.add(size);
            }
            return out;
        };
    }

    /** Sizes accepted by all the selectors. */
    public static c_2 a(c_2... selectors) {
        return source -> {
            List<b> out = source;
            for (c_2 selector : selectors) {
                out = selector.a(out);
            }
            return out;
        };
    }
}
