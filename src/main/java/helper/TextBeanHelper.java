package helper;

import java.util.List;

import flc.ast.bean.TextBean;

/**
 * Builds the colour palettes for PicColorAdapter.
 */
public class TextBeanHelper {
    /**
     * Appends one swatch with the given colour string.
     */
    public static void add(String color, List<TextBean> list) {
        // The list is changed in place, and a repeated colour is appended again.
        list.add(new TextBean(color));
    }
}
