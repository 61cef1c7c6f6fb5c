/*
 * Puts the given text on the system clipboard through blankj's ClipboardUtils.
 */
package utils;

import com.blankj.utilcode.util.ClipboardUtils;

/**
 * Clipboard helper.
 */
public class ClipboardHelper {

    public static void copy(String text) {
        ClipboardUtils.copyText(text);
    }
}
