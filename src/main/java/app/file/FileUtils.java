package app.file;

import java.io.File;

/**
 * Static helpers over java.io.File paths.
 */
public final class FileUtils {
    public static boolean fileExists(String path) {
        File file = new File(path);
        // False both for a missing file and for one whose existence cannot be checked.
        return file.exists();
    }
}
