/*
 * Builds one colour matrix from saturation, then a per-channel brightness scale, then a contrast
 * stretch about 128, and draws the source through it into a fresh ARGB_8888 bitmap of the same
 * size.
 */
package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness/saturation/contrast adjustment. Identity values are (1, 1, 0).
 */
public class BitmapAdjuster {
    /**
     * Returns a new bitmap; src is left untouched. Null for a null src.
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) return null;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(brightness, brightness, brightness, 1f);
        cm.postConcat(scale);
        // Contrast stretches around mid-grey: with contrast 0.5, c is 1.5 and t is -64, so channel
        // 128 stays 128 and 200 becomes 236.
        float c = contrast + 1f;
        float t = 128f * (1f - c);
        cm.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
