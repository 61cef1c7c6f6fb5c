package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Bitmap load/save/capture helpers (static, Context-free: blankj's Utils.getApp() is used where one is needed).
 */
public class BitmapFileHelper {

    /**
     * Saves the bitmap as a new file in the public Pictures album and lets the media scanner know.
     * Returns the written file, or null on failure.
     */
    public static File saveToAlbum(Bitmap src, Bitmap.CompressFormat format) {
        // JPEG is saved as .jpg, and other formats use their lower-cased enum name, e.g. PNG gives
        // png and WEBP gives webp.
        String suffix = format == Bitmap.CompressFormat.JPEG ? "jpg" : format.name().toLowerCase();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond target the same file.
        File file = new File(dir, System.currentTimeMillis() + "." + suffix);
        if (!ImageUtils.save(src, file, format)) {
            return null;
        }
        // The scanner is told only after a successful write, so the gallery never lists a file
        // that failed to save.
        FileUtils.notifySystemToScan(file);
        return file;
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(src, file, format, quality, recycle);
    }

    /**
     * Draws the view at its current size into a new ARGB bitmap; null if the view has no size yet.
     */
    public static Bitmap viewToBitmap(View view) {
        // A view that is not yet laid out has width or height 0. createBitmap throws for that
        // size, so null is returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view paints its current state, background included, onto the new bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBitmap(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static Bitmap getBitmap(@DrawableRes int resId) {
        return ImageUtils.getBitmap(resId);
    }

    public static Bitmap rotate(Bitmap src, int degrees, float px, float py, boolean recycle) {
        return ImageUtils.rotate(src, degrees, px, py, recycle);
    }

    public static int getRotateDegree(String path) {
        return ImageUtils.getRotateDegree(path);
    }

    public static Bitmap scale(Bitmap src, int newWidth, int newHeight, boolean recycle) {
        return ImageUtils.scale(src, newWidth, newHeight, recycle);
    }

    public static Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
