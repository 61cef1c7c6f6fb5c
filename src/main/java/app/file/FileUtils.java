/*
 * Reports whether any file or directory exists at the given path.
 */
package app.file;

import java.io.File;

public final class FileUtils {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
