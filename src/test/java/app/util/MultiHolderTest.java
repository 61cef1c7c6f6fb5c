/*
 * Checks MultiHolder's inverse of a 3x3 matrix held as nine row-major floats, the layout
 * Matrix.getValues uses. One test multiplies a matrix by its inverse. The other two map view
 * coordinates back to bitmap coordinates, once with mapRect and once by reading the offset and
 * scale entries directly. The shared view matrix gives x_view = 0.5x + 40, so its inverse maps a
 * view point back as x = 2·x_view − 80 and y = 2·y_view − 200.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiHolderTest {

    @Test
    public void matrixTimesInverseIsIdentity() {
        // Scale (2, 3) and offset (4, −6). The inverse is scale (0.5, 1/3) and offset (−2, 2), and
        // the 1/3 entry is not exact in float.
        float[] m = {2f, 0f, 4f, 0f, 3f, -6f, 0f, 0f, 1f};
        float[] inv = new MultiHolder(m).inverse().copyFloats();
        float[] product = new float[9];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                for (int k = 0; k < 3; k++) {
                    // Row r of m times column c of inv, both indexed row-major.
                    product[r * 3 + c] += m[r * 3 + k] * inv[k * 3 + c];
                }
            }
        }
        // The 1e-6 tolerance absorbs the rounding from the 1/3 entry.
        assertArrayEquals(new float[]{1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f}, product, 1e-6f);
    }

    // The editors' image view shows the bitmap at half size, offset by (40, 100).
    private static float[] viewMatrixValues() {
        Matrix viewMatrix = new Matrix();
        // postTranslate applies after the scale, so the offset (40, 100) is not halved.
        viewMatrix.setScale(0.5f, 0.5f);
        viewMatrix.postTranslate(40f, 100f);
        float[] values = new float[9];
        viewMatrix.getValues(values);
        return values;
    }

    @Test
    public void cropRectMapsBackToBitmapAsImageCutActivityDoes() {
        RectF cropRect = new RectF(50f, 120f, 150f, 220f);
        MultiHolder holder = new MultiHolder(viewMatrixValues()).inverse();
        Matrix mapMatrix = new Matrix();
        mapMatrix.setValues(holder.copyFloats());
        mapMatrix.mapRect(cropRect);
        // (50, 120)–(150, 220) minus (40, 100) gives (10, 20)–(110, 120); doubled, that is (20,
        // 40)–(220, 240).
        assertEquals(new RectF(20f, 40f, 220f, 240f), cropRect);
    }

    @Test
    public void translateAndScaleMapViewPointAsImageTextActivityDoes() {
        Matrix resMatrix = new Matrix();
        resMatrix.setValues(new MultiHolder(viewMatrixValues()).inverse().copyFloats());
        float[] values = new float[9];
        resMatrix.getValues(values);
        // The canvas is translated by (values[2], values[5]) and then scaled by (values[0], values[4]).
        float viewX = 60f, viewY = 130f;
        // values[2] is −80 and values[0] is 2, so 60 maps to −80 + 120 = 40. For y, −200 + 2·130 =
        // 60. The int cast only truncates, and both offsets here are whole.
        assertEquals(40f, (int) values[2] + values[0] * viewX, 1e-4f);
        assertEquals(60f, (int) values[5] + values[4] * viewY, 1e-4f);
    }
}
