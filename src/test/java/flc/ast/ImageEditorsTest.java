/*
 * Exercises the image editors reached through SelectPicture. Each test seeds the media store with
 * small solid pictures through TestSupport, sets SelectPicture's static selectType and selectNum,
 * then picks, confirms and drives the editor that opens. saved taps save, checks that the editor
 * finishes, and requires the newest album file to have the path held by a record in
 * ImageRecordStore. The tests then assert that record's type, state and progress fields. Static
 * fields such as selectType, selectNum and ImageColorActivity.progress2 outlive a test, so each
 * test sets them before building activities.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import flc.ast.activity.*;
import flc.ast.bean.ImageRecordBean;
import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;
import sadw.qweh.wpeq.R;
import store.ImageRecordStore;

/** The image editors reached through SelectPicture (types 1..8) and the records they save. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorsTest {

    /**
     * Two opaque, clearly different colours: pick gives the first picture RED and every later one
     * BLUE.
     */
    static final int RED = Color.rgb(200, 60, 60), BLUE = Color.rgb(60, 60, 200);

    /**
     * Forces a 1080x1920 measure and layout so a RecyclerView creates and binds its view holders;
     * without it findViewHolderForAdapterPosition finds nothing in a test window.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps item i of a RecyclerView of the activity. */
    static void tap(Activity a, int rvId, int i) {
        RecyclerView rv = a.findViewById(rvId);
        layout(rv);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        TestSupport.idle();
    }

    /** SelectPicture with selectType and n pictures picked (RED first, then BLUE), confirmed: the editor it starts. */
    static <T extends Activity> T pick(int type, Class<T> cls, int n) throws Exception {
        TestSupport.setUp();
        // Pictures are added from last to first, so with n = 2 BLUE goes in first and RED last.
        // Since the picker lists the newest first, RED ends up at position 0.
        for (int i = n - 1; i >= 0; i--) TestSupport.addImage(i == 0 ? RED : BLUE, 40, 30);
        return choose(type, cls, n);
    }

    /** SelectPicture with selectType and the n newest pictures of the media store picked, confirmed: the editor it starts. */
    static <T extends Activity> T choose(int type, Class<T> cls, int n) throws Exception {
        // These statics are set before buildActivity so the picker sees the intended type and pick
        // limit when it is created.
        SelectPicture.selectType = type;
        SelectPicture.selectNum = n;
        SelectPicture sel = Robolectric.buildActivity(SelectPicture.class).setup().visible().get();
        TestSupport.settle();
        RecyclerView rv = sel.findViewById(R.id.rvPicture);
        layout(rv);
        // The picker's outer list holds groups; group 0's inner grid rvSelectPicList holds the
        // pictures, and each of the first n is tapped once to pick it.
        RecyclerView child = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvSelectPicList);
        layout(child);
        for (int i = 0; i < n; i++) child.findViewHolderForAdapterPosition(i).itemView.performClick();
        TestSupport.click(sel, R.id.confirmBtn);
        T ed = TestSupport.next(sel, cls);
        TestSupport.settle();
        return ed;
    }

    /**
     * Without an index, the save is compared against the first stored record.
     */
    static Bitmap saved(Activity a) throws Exception {
        return saved(a, 0);
    }

    /** Taps save: the editor closes and the newest album file is the path of record i. */
    static Bitmap saved(Activity a, int i) throws Exception {
        TestSupport.click(a, R.id.ivSave);
        TestSupport.settle();
        // The editor must close itself once the save has gone through.
        assertTrue(a.isFinishing());
        File best = TestSupport.newestSaved();
        // Ties the saved file to the store: record i must name the newest album file.
        assertEquals(best.getPath(), record(i).getPath());
        return TestSupport.decode(best.getPath());
    }

    static ImageRecordBean record(int i) {
        return ImageRecordStore.getRecords().get(i);
    }

    static void slide(Activity a, int id, int progress) {
        SeekBar sb = a.findViewById(id);
        sb.setProgress(progress);
        // setProgress alone never reaches onStopTrackingTouch, so the listener is fetched from the
        // shadow and called to act as the finger lifting at the end of a drag.
        shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
    }

    static int shown(Activity a, int id) {
        // Reads pixel (1,1) of the bitmap currently displayed in the editor's zoomable image view,
        // which shows the live preview rather than the saved file.
        IBitmapDrawable d = (IBitmapDrawable) ((android.widget.ImageView) a.findViewById(id)).getDrawable();
        return d.getBitmap().getPixel(1, 1);
    }

    @Test
    public void splitJoinsThePicturesHorizontally() throws Exception {
        ImageSplitActivity a = pick(1, ImageSplitActivity.class, 2);
        assertTrue(a.findViewById(R.id.ivImage1).isSelected());
        TestSupport.click(a, R.id.ivImage2);
        TestSupport.settle();
        Bitmap out = saved(a);
        // On the middle row, a quarter and three quarters of the width fall inside the left and
        // right picture when the two are joined side by side.
        int y = out.getHeight() / 2;
        assertEquals(RED, out.getPixel(out.getWidth() / 4, y));
        assertEquals(BLUE, out.getPixel(out.getWidth() * 3 / 4, y));
        assertEquals(1, record(0).getType());
        assertEquals(2, record(0).getState());
    }

    @Test
    public void fairWhitensWithTheSkinSlider() throws Exception {
        ImageFairActivity a = pick(2, ImageFairActivity.class, 1);
        TestSupport.click(a, R.id.tvSkin);
        slide(a, R.id.seekBar1, 50);
        TestSupport.settle();
        Bitmap out = saved(a);
        // RED starts with green at 60, so a larger green value shows the whitening reached the
        // saved pixel.
        assertTrue(Color.green(out.getPixel(1, 1)) > 60);
        ImageRecordBean r = record(0);
        assertEquals(2, r.getType());
        assertEquals(1, r.getState());
        assertEquals(50, r.getProgress());
    }

    @Test
    public void filterAppliesTheTappedFilter() throws Exception {
        ImageFilterActivity a = pick(3, ImageFilterActivity.class, 1);
        tap(a, R.id.rvFilter, 6);
        TestSupport.settle();
        int p = saved(a).getPixel(1, 1);
        // Equal red and blue rules out the untouched RED (200, 60, 60), so filter entry 6 must
        // have changed the colour.
        assertEquals(Color.red(p), Color.blue(p));
        assertEquals(3, record(0).getType());
        assertEquals(6, record(0).getState());
    }

    @Test
    public void filterSavesTheOriginalWhenNoneIsTapped() throws Exception {
        ImageFilterActivity a = pick(3, ImageFilterActivity.class, 1);
        // With no filter tapped, the picture is saved unchanged and the record's state stays 0.
        assertEquals(RED, saved(a).getPixel(1, 1));
        assertEquals(0, record(0).getState());
    }

    @Test
    public void cutCropsToTheSquareRatio() throws Exception {
        ImageCutActivity a = pick(5, ImageCutActivity.class, 1);
        tap(a, R.id.rvCut, 2);
        Bitmap out = saved(a);
        // Cut entry 2 is the square ratio, so the saved bitmap must be exactly as tall as it is
        // wide.
        assertEquals(out.getWidth(), out.getHeight());
        assertEquals(5, record(0).getType());
        assertEquals(2, record(0).getState());

        // A new cut shows entry 0 selected, and saving without a tap records entry 0.
        a = pick(5, ImageCutActivity.class, 1);
        saved(a);
        assertEquals(0, record(0).getState());
    }

    /** A picture that cannot be read: the editor says so, and save is refused instead of hanging. */
    @Test
    public void cutOfAnUnreadablePictureRefusesToSave() throws Exception {
        TestSupport.setUp();
        File bad = TestSupport.addImage(RED, 40, 30);
        // Overwriting the file with text keeps it listed in the media store but leaves nothing
        // decodable.
        java.nio.file.Files.write(bad.toPath(), "not a picture".getBytes());
        ImageCutActivity a = choose(5, ImageCutActivity.class, 1);
        String told = a.getString(R.string.pic_not_loaded);
        // The editor reports pic_not_loaded as a toast as soon as it opens.
        assertEquals(told, TestSupport.toastText());
        // Toasts are cleared so the next check sees only the toast raised by the save tap.
        org.robolectric.shadows.ShadowToast.reset();
        TestSupport.click(a, R.id.ivSave);
        TestSupport.settle();
        assertEquals(told, TestSupport.toastText());
        assertFalse(a.isFinishing());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // No dialog may be left showing after the refused save.
        assertFalse(d != null && d.isShowing());
    }

    @Test
    public void colorBrightensAndHoldShowsTheOriginal() throws Exception {
        ImageColorActivity.progress2 = 20; // left by an earlier edit
        ImageColorActivity a = pick(6, ImageColorActivity.class, 1);
        TestSupport.click(a, R.id.tvTintBrightness);
        slide(a, R.id.seekBar1, 75);
        View compare = a.findViewById(R.id.ivContrast);
        // Holding the compare view must show the unedited RED; releasing it must restore the
        // brightened preview.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TestSupport.idle();
        assertEquals(RED, shown(a, R.id.ivPicColorImage));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        TestSupport.idle();
        // Brightness at 75 must lift red above RED's 200 in both the preview and the saved file.
        assertTrue(Color.red(shown(a, R.id.ivPicColorImage)) > 200);
        assertTrue(Color.red(saved(a).getPixel(1, 1)) > 200);
        assertEquals(6, record(0).getType());
        assertEquals(1, record(0).getState());
        assertEquals(75, record(0).getProgress());
        // progress1 is expected at 50 even though progress2 was preset to 20 before the editor
        // opened.
        assertEquals(50, record(0).getProgress1());
    }

    /** The swatch lists of ImageBack, ImagePaint and ImageText hold the first commit's empty colours: the editor stops at Color.parseColor(""). */
    @Test
    public void backPaintAndTextStopAtTheEmptyColours() throws Exception {
        // Each run gives the select type, the editor class, and a piece of the class name expected
        // at the first app frame of the stack trace.
        Object[][] runs = {{4, ImageBackActivity.class, "PicColorAdapter"}, {8, ImagePaintActivity.class, "PicColorAdapter"},
                {7, ImageTextActivity.class, "ImageTextActivity"}};
        for (Object[] run : runs) {
            try {
                pick((Integer) run[0], (Class<Activity>) run[1], 1);
                fail(run[1] + " ran");
            } catch (StringIndexOutOfBoundsException e) {
                StackTraceElement[] st = e.getStackTrace();
                int i = 0;
                while (!st[i].getClassName().startsWith("flc.ast")) i++;
                assertEquals("parseColor", st[i - 1].getMethodName());
                assertTrue(st[i].getClassName().contains((String) run[2]));
            }
        }
        // None of the three editors reached a save, so the record store was never written and
        // still returns null.
        assertNull(ImageRecordStore.getRecords());
    }
}
