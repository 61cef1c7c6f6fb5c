// Stand-in for the maker's SDK helper stark.common.basic.utils.FileUtil.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    /** A new, not yet existing file path in the app's files dir under dir, ending with ext. */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        folder.mkdirs();
        long name = System.currentTimeMillis();
        File file;
        do {
            file = new File(folder, (name++) + ext);
        } while (file.exists());
        return file.getPath();
    }
}
