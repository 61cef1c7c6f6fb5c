/*
 * Drives the picture tools opened from the home screen. open goes from a home tile through
 * SelPictureActivity to the editor, using a freshly written 200x100 picture. start instead sets
 * the editor's static imgPath and launches it directly. tap first advances the main looper 600 ms
 * so FastClickUtil accepts the click. saved advances the clock past the editors' delayed save,
 * checks the save_suc toast and the return to HomeActivity, and decodes the newest album file. The
 * assertions count or sample that file's pixels to prove each edit reached the saved image.
 */
package flc.ast;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import flc.ast.activity.AdjustActivity;
import flc.ast.adapter.CutAdapter;
import flc.ast.activity.CameraActivity;
import flc.ast.activity.CutActivity;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.MosaicActivity;
import flc.ast.activity.RotateActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.activity.TextActivity;
import sadw.qweh.wpeq.R;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class PictureToolsTest {

    /**
     * The opaque body colour of the test picture, counted to show the edit left the background in
     * place.
     */
    private static final int RED = Color.RED;

    @Before
    public void clickClock() throws Exception {
        // FastClickUtil keeps the last click time in a static; each test's clock starts afresh
        Field last = FastClickUtil.class.getDeclaredField("sLastTime");
        last.setAccessible(true);
        // A negative last-click time makes the first tap of every test count as a fresh click,
        // whatever an earlier test stored.
        last.setLong(null, -1000);
    }

    @Test
    public void textIsTypedColouredAndSaved() throws Exception {
        TextActivity ed = open(R.id.ivPictureText, TextActivity.class, null);
        ((EditText) ed.findViewById(R.id.etText)).setText("HHHH");
        tap(ed, R.id.ivTextShow);
        item(ed, R.id.rvColorList, 1); // black
        tap(ed, R.id.ivTextSave);
        Bitmap out = saved(ed);
        // Black pixels prove the text was drawn; many red pixels prove it was drawn over the
        // picture rather than in place of it.
        assertTrue(count(out, Color.BLACK) > 20);
        assertTrue(count(out, RED) > 100);
    }

    @Test
    public void rotate90ThenFlipIsSaved() throws Exception {
        RotateActivity ed = open(R.id.ivPictureRotate, RotateActivity.class, null);
        tap(ed, R.id.tvRotate90);
        tap(ed, R.id.tvRotateHorizontal);
        tap(ed, R.id.ivRotateSave);
        Bitmap out = saved(ed);
        // A quarter turn swaps the 200x100 picture to 100 wide by 200 tall.
        assertEquals(100, out.getWidth());
        assertEquals(200, out.getHeight());
        // the blue top-left corner: turned to top-right, mirrored back to top-left
        assertEquals(Color.BLUE, out.getPixel(5, 5));
        // After the mirror, (95,5) is the top-right corner, where the red body must show.
        assertEquals(RED, out.getPixel(95, 5));
    }

    @Test
    public void cropToSquareIsSaved() throws Exception {
        CutActivity ed = open(R.id.ivPictureCut, CutActivity.class, null);
        item(ed, R.id.rvCutList, 1); // 1:1
        tap(ed, R.id.ivCutSave);
        Bitmap out = saved(ed);
        // Up to 2 pixels of rounding are allowed; a height of at least 97 means the square kept
        // nearly all of the 100-pixel height.
        assertTrue(Math.abs(out.getWidth() - out.getHeight()) <= 2);
        assertTrue(out.getHeight() >= 97);
    }

    @Test
    public void stickerIsAddedAndSaved() throws Exception {
        StickerActivity ed = open(R.id.ivPictureSticker, StickerActivity.class, null);
        item(ed, R.id.rvStickerList, 0);
        tap(ed, R.id.ivStickerSave);
        Bitmap out = saved(ed);
        int other = out.getWidth() * out.getHeight() - count(out, RED);
        assertTrue(other > 100);
    }

    @Test
    public void brushStrokeIsSaved() throws Exception {
        GraffitiActivity ed = open(R.id.ivPictureGraffiti, GraffitiActivity.class, null);
        item(ed, R.id.rvColorList, 1); // black
        View draw = ed.findViewById(R.id.myDrawingView);
        // Strokes across the middle row of the drawing view after black was chosen.
        stroke(draw, 0.5f);
        tap(ed, R.id.ivGraffitiSave);
        Bitmap out = saved(ed);
        assertTrue(count(out, Color.BLACK) > 50);
        assertTrue(count(out, RED) > 100);
    }

    @Test
    public void brightnessSliderIsSaved() throws Exception {
        // With a colour given, picture writes a plain picture of that colour with no blue corner.
        // Here red, green and blue are 0x80, 0x40 and 0x20, so brightening shows on each channel.
        AdjustActivity ed = open(R.id.ivPictureAdjust, AdjustActivity.class, 0xFF804020);
        tap(ed, R.id.tvBrightness);
        SeekBar sb = ed.findViewById(R.id.sbBrightness);
        sb.setProgress(sb.getMax());
        tap(ed, R.id.ivAdjustSave);
        int p = saved(ed).getPixel(10, 10);
        // Every channel must rise above its starting value.
        assertTrue(Color.red(p) > 0x80 && Color.green(p) > 0x40 && Color.blue(p) > 0x20);
    }

    @Test
    public void mosaicStrokeIsSaved() throws Exception {
        MosaicActivity ed = open(R.id.ivPictureMosaic, MosaicActivity.class, null);
        stroke(ed.findViewById(R.id.mosaicPaintView), 0.5f);
        tap(ed, R.id.ivMosaicSave);
        Bitmap out = saved(ed);
        // The mosaic keeps the picture's 200-pixel width.
        assertEquals(200, out.getWidth());
        // Taking away the red and blue counts leaves the pixels the mosaic stroke changed.
        int other = out.getWidth() * out.getHeight() - count(out, RED) - count(out, Color.BLUE);
        assertTrue(other > 100);
    }

    @Test
    public void filterPickIsSaved() throws Exception {
        FilterActivity ed = open(R.id.ivPictureFilter, FilterActivity.class, null);
        item(ed, R.id.rvFilterList, 6); // black and white
        // Lets the chosen filter finish rendering before the save is tapped.
        settle();
        tap(ed, R.id.ivFilterSave);
        // (150,50) lies in the red body; a grey pixel has equal channels and differs from RED.
        int p = saved(ed).getPixel(150, 50);
        assertTrue(p != RED && Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
    }

    @Test
    public void filterCameraShotIsSaved() throws Exception {
        TestSupport.setUp();
        File picture = TestSupport.addImage(RED, 120, 80);
        // The camera is handed this file through the cameraview.picture property, which is cleared
        // in finally so it cannot reach later tests.
        System.setProperty("cameraview.picture", picture.getPath());
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            // A stale selImg of 3 must be reset to 0 when the filter camera opens.
            CameraActivity.selImg = 3;
            tap(home, R.id.ivFilterCamera);
            CameraActivity cam = next(home, CameraActivity.class);
            assertEquals(0, CameraActivity.selImg);
            item(cam, R.id.rvFilterCameraList, 6); // black and white
            tap(cam, R.id.ivFilterCameraShot);
            // null skips the check for a return to home; the camera is instead checked below to
            // finish itself.
            Bitmap out = saved(cam, null);
            int p = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
            assertTrue(p != RED && Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
            // The 120-pixel width shows the shot itself was filtered and saved.
            assertEquals(120, out.getWidth());
            assertTrue(cam.isFinishing());
        } finally {
            System.clearProperty("cameraview.picture");
        }
    }

    @Test
    public void backAsksThroughTipDialog() throws Exception {
        FilterActivity ed = open(R.id.ivPictureFilter, FilterActivity.class, null);
        // Back must ask through the tip dialog instead of closing the editor.
        ed.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Cancel hides the dialog and keeps the editor open. The back icon then shows the same
        // dialog again, and its confirm button finishes the editor.
        tap(tip.findViewById(R.id.ivDialogTipCancel));
        assertFalse(tip.isShowing());
        assertFalse(ed.isFinishing());
        tap(ed, R.id.ivFilterBack);
        assertTrue(tip.isShowing());
        tap(tip.findViewById(R.id.ivDialogTipRight));
        assertTrue(ed.isFinishing());
    }

    @Test
    public void adjustSlidersMapValueToProgressAndBack() throws Exception {
        AdjustActivity ed = start(AdjustActivity.class, 0xFF804020);
        for (int id : new int[]{R.id.sbBrightness, R.id.sbContrast, R.id.sbSaturation}) {
            SeekBar sb = ed.findViewById(id);
            int start = sb.getProgress();
            assertEquals(sb.getMax() / 2, start); // identity values 1, 0, 1 sit mid-range
            sb.setProgress(0);
            // Moving to 0 and back must restore the identity value, so the saved pixel stays
            // within 1 of the original 0x80, 0x40, 0x20 on each channel.
            sb.setProgress(start);
        }
        tap(ed, R.id.ivAdjustSave);
        int p = saved(ed).getPixel(10, 10);
        assertTrue(Math.abs(Color.red(p) - 0x80) <= 1 && Math.abs(Color.green(p) - 0x40) <= 1 && Math.abs(Color.blue(p) - 0x20) <= 1);
    }

    @Test
    public void cropRatioChoiceMovesTheMarkAndShapesTheCut() throws Exception {
        CutActivity ed = start(CutActivity.class, null);
        // Choosing 1:1 before 1:2 checks that the selection mark moves to the new entry rather
        // than adding to it.
        item(ed, R.id.rvCutList, 1);
        item(ed, R.id.rvCutList, 2); // 1:2, width to height
        RecyclerView rv = ed.findViewById(R.id.rvCutList);
        CutAdapter adapter = (CutAdapter) rv.getAdapter();
        assertFalse(adapter.getItem(0).selected || adapter.getItem(1).selected);
        assertTrue(adapter.getItem(2).selected);
        tap(ed, R.id.ivCutSave);
        Bitmap out = saved(ed);
        // At 1:2 on a 100-high picture the crop is 50 wide and 100 tall, give or take a pixel.
        assertTrue(Math.abs(out.getWidth() - 50) <= 1 && Math.abs(out.getHeight() - 100) <= 1);
    }

    @Test
    public void eraserClearsStrokesAndBrushDrawsAgain() throws Exception {
        GraffitiActivity g = start(GraffitiActivity.class, null);
        item(g, R.id.rvColorList, 1); // black
        View draw = g.findViewById(R.id.myDrawingView);
        stroke(draw, 0.5f);
        // An eraser stroke along the same row removes the black line. After switching back to the
        // brush, a stroke at 0.4 of the height draws again.
        tap(g, R.id.ivGraffitiEraser);
        stroke(draw, 0.5f);
        tap(g, R.id.ivGraffitiBrush);
        stroke(draw, 0.4f);
        tap(g, R.id.ivGraffitiSave);
        Bitmap out = saved(g);
        // The middle row, where the erased stroke was, is red again, while the 0.4 row holds the
        // later black stroke.
        assertEquals(RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(Color.BLACK, out.getPixel(out.getWidth() / 2, (int) (out.getHeight() * 0.4f)));

        MosaicActivity m = start(MosaicActivity.class, null);
        View paint = m.findViewById(R.id.mosaicPaintView);
        stroke(paint, 0.5f);
        tap(m, R.id.ivMosaicEraser);
        stroke(paint, 0.5f);
        tap(m, R.id.ivMosaicSave);
        // After erasing, every pixel except the 20x20 blue corner must be red: 200 * 100 - 400 =
        // 19600.
        assertEquals(200 * 100 - 400, count(saved(m), RED));
    }

    @Test
    public void quarterTurnsFoldBackAndVerticalFlipMirrors() throws Exception {
        RotateActivity ed = start(RotateActivity.class, null);
        // Four quarter turns return to the starting orientation, so the width stays 200.
        for (int i = 0; i < 4; i++) {
            tap(ed, R.id.tvRotate90);
        }
        tap(ed, R.id.tvRotateVertical);
        tap(ed, R.id.ivRotateSave);
        Bitmap out = saved(ed);
        assertEquals(200, out.getWidth());
        // The vertical flip moves the blue top-left corner to the bottom-left, so (5,95) is blue
        // and (5,5) is red.
        assertEquals(Color.BLUE, out.getPixel(5, 95));
        assertEquals(RED, out.getPixel(5, 5));
    }

    @Test
    public void saveRefusesAnUneditedPicture() throws Exception {
        TextActivity t = start(TextActivity.class, null);
        ((EditText) t.findViewById(R.id.etText)).setText("typed, never shown");
        // Text typed but never confirmed with ivTextShow is refused with please_input_text.
        tap(t, R.id.ivTextSave);
        assertEquals(t.getString(R.string.please_input_text), TestSupport.toastText());
        RotateActivity r = start(RotateActivity.class, null);
        tap(r, R.id.ivRotateSave);
        // Rotate with no turn or flip is refused with please_edit_img.
        assertEquals(r.getString(R.string.please_edit_img), TestSupport.toastText());
        // Waiting 3000 ms, well past the 1500 ms save delay, shows that no file was written late.
        later(3000);
        settle();
        assertEquals(0, album().listFiles().length);
    }

    // ---- helpers ----

    /** The editor started straight with a fresh picture (see open). */
    private static <T extends Activity> T start(Class<T> type, Integer color) throws Exception {
        // Sets the public static imgPath of the editor class through reflection, so one helper
        // serves every editor type.
        type.getField("imgPath").set(null, picture(color));
        T ed = Robolectric.buildActivity(type).setup().visible().get();
        settle();
        return ed;
    }

    private static File album() {
        // The public Pictures directory, where saved files are expected to land; it must stay
        // empty after a refused save.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** Home tile -> picker -> first picture -> editor. The picture is 200x100 red with a blue 20x20 top-left corner. */
    private static <T extends Activity> T open(int tile, Class<T> type, Integer color) throws Exception {
        // The picture is written before the home screen starts so the picker can list it at
        // position 0.
        picture(color);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        tap(home, tile);
        SelPictureActivity sel = next(home, SelPictureActivity.class);
        settle();
        item(sel, R.id.rvSelPictureList, 0);
        T ed = next(sel, type);
        // The picker must close itself once it hands the picture to the editor.
        assertTrue(sel.isFinishing());
        settle();
        return ed;
    }

    private static String picture(Integer color) throws Exception {
        TestSupport.setUp();
        // addImage registers the file. For the default picture the file is then overwritten with
        // the red body and a blue 20x20 top-left corner, as lossless PNG so the exact pixel values
        // survive.
        File file = TestSupport.addImage(color == null ? RED : color, 200, 100);
        if (color == null) {
            Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            b.eraseColor(RED);
            for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) b.setPixel(x, y, Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file.getPath();
    }

    private static void later(long ms) {
        // Advances the paused main looper's clock by ms and runs whatever falls due, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v) {
        later(600); // FastClickUtil drops taps within 500 ms
        v.performClick();
        idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void item(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        // The same forced 1080x1920 layout as elsewhere, needed before view holders can be looked
        // up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        tap(rv.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** A horizontal finger stroke over the middle 60% of the view's width, at fraction y of its height. */
    private static void stroke(View v, float y) {
        long t = SystemClock.uptimeMillis();
        float yy = v.getHeight() * y, w = v.getWidth();
        // Down at 20% of the width, six moves from 30% to 80% one millisecond apart, then up at
        // 80%. For a 1000-pixel-wide view, x runs from 200 to 800.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, yy, 0));
        for (int i = 3; i <= 8; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, w * i / 10f, yy, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, w * 0.8f, yy, 0));
        idle();
    }

    /** Lets the save run; checks the toast and the return home; gives the newest file in the album. */
    private static Bitmap saved(Activity ed) throws Exception {
        return saved(ed, HomeActivity.class);
    }

    private static Bitmap saved(Activity ed, Class<? extends Activity> home) throws Exception {
        for (int i = 0; i < 2; i++) { // the editors wait 500 + 1000 ms before saving
            later(1000);
            settle();
        }
        // The save_suc toast confirms the save before the editor returns home.
        assertEquals(ed.getString(R.string.save_suc), TestSupport.toastText());
        if (home != null) {
            // The editor is expected to have started the given activity after saving.
            next(ed, home);
        }
        return TestSupport.decode(TestSupport.newestSaved().getPath());
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        // Counts exact colour matches over every pixel, column by column.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == color) n++;
        return n;
    }
}
