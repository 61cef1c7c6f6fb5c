/*
 * Wraps file operations by path. isFileExists returns false for a null path without calling the
 * existence check.
 */
package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers by path (null-safe).
 */
public class FileDeleter {

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static boolean isFileExists(String path) {
        return path != null && app.file.FileUtils.fileExists(path);
    }

    public static File toFile(String path) {
        return FileUtils.getFileByPath(path);
    }
}
