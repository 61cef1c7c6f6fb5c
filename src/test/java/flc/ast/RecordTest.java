/*
 * Tests the record list behind RecordActivity: saving in the cut, filter, split, fair and colour
 * editors adds records, the list shows them newest first, the delete control empties both list and
 * store, and tapping a record reopens its editor with the saved selection and slider values. Each
 * test builds its records through the editor helpers imported from ImageEditorsTest, then reads
 * them back through record(i) and ImageRecordStore. Editor statics are zeroed before reopening, so
 * the restored values can only come from the stored record. Saving a reopened editor with
 * saved(editor, i) replaces record i: the old file is gone, and the count and order stay the same.
 */
package flc.ast;

import static flc.ast.ImageEditorsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.activity.*;
import sadw.qweh.wpeq.R;
import store.ImageRecordStore;

/** RecordActivity lists the editors' records, reopens them (saveType 2) and clears them. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Builds, resumes and shows a fresh RecordActivity, then drains the main looper so the list
     * adapter is filled before callers read it.
     */
    static RecordActivity records() {
        RecordActivity rec = Robolectric.buildActivity(RecordActivity.class).setup().visible().get();
        TestSupport.idle();
        return rec;
    }

    /** Taps record i in RecordActivity: the editor it reopens. */
    static <T extends Activity> T reopen(int i, Class<T> cls) throws Exception {
        RecordActivity rec = records();
        tap(rec, R.id.rvRecord, i);
        // next throws an AssertionError unless the activity the list started last is of class cls.
        T ed = TestSupport.next(rec, cls);
        TestSupport.settle();
        // After settling, no dialog may still be showing, or it would cover the reopened editor
        // that the caller inspects.
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d != null && d.isShowing());
        return ed;
    }

    @Test
    public void listShowsNewestFirstInTwoColumnsAndDeleteClears() throws Exception {
        ImageCutActivity cut = pick(5, ImageCutActivity.class, 1);
        tap(cut, R.id.rvCut, 2);
        saved(cut);
        ImageFilterActivity filter = pick(3, ImageFilterActivity.class, 1);
        tap(filter, R.id.rvFilter, 6);
        TestSupport.settle();
        saved(filter);
        // The filter was saved last, so it sits at index 0 with type 3, and the earlier cut is at
        // index 1 with type 5.
        assertEquals(3, record(0).getType());
        assertEquals(5, record(1).getType());

        RecordActivity rec = records();
        RecyclerView rv = rec.findViewById(R.id.rvRecord);
        // The list is a staggered grid with two spans, and holds one cell per record.
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(2, rv.getAdapter().getItemCount());
        // The empty-state text stays hidden while records exist.
        assertEquals(View.GONE, rec.findViewById(R.id.tvNoData).getVisibility());
        // One tap on the delete control clears the adapter and the backing store together, and the
        // empty-state text becomes visible.
        TestSupport.click(rec, R.id.ivDelete);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, ImageRecordStore.getRecords().size());
        assertEquals(View.VISIBLE, rec.findViewById(R.id.tvNoData).getVisibility());
    }

    /** Reopening gives the editor the record's state and progress values; saving replaces that record's file in place. */
    @Test
    public void reopeningRestoresTheValuesAndReplacesTheRecord() throws Exception {
        ImageSplitActivity split = pick(1, ImageSplitActivity.class, 2);
        TestSupport.click(split, R.id.ivImage2);
        TestSupport.settle();
        saved(split);
        ImageCutActivity cut = pick(5, ImageCutActivity.class, 1);
        tap(cut, R.id.rvCut, 2);
        saved(cut);
        ImageFilterActivity filter = pick(3, ImageFilterActivity.class, 1);
        tap(filter, R.id.rvFilter, 6);
        TestSupport.settle();
        saved(filter);
        ImageFairActivity fair = pick(2, ImageFairActivity.class, 1);
        TestSupport.click(fair, R.id.tvSkin);
        slide(fair, R.id.seekBar1, 50);
        TestSupport.settle();
        saved(fair);
        ImageColorActivity color = pick(6, ImageColorActivity.class, 1);
        TestSupport.click(color, R.id.tvTintSaturation);
        slide(color, R.id.seekBar2, 20);
        // Pixel (1,1) of the first colour save, kept as the reference for the re-save after
        // reopening.
        int grey = saved(color).getPixel(1, 1);
        // newest first: colour, fair, filter, cut, split; the editors' statics cleared as after a restart
        ImageColorActivity.tmpPos = ImageColorActivity.progress2 = ImageFairActivity.tmpPos = ImageFairActivity.skinValue = 0;
        ImageFilterActivity.tmpPos = ImageCutActivity.tmpPos = ImageSplitActivity.state = 0;

        // The path is captured before reopening, so the test can check afterwards that saving in
        // place removed the old file.
        String old = record(0).getPath();
        color = reopen(0, ImageColorActivity.class);
        SeekBar sat = color.findViewById(R.id.seekBar2);
        assertEquals(View.VISIBLE, sat.getVisibility());
        // Saturation was stored as 20, so the reopened slider must be visible and start at 20 even
        // though progress2 was zeroed.
        assertEquals(20, sat.getProgress());
        // Sliding to the same value must give the same output, so the re-saved pixel has to equal
        // the earlier grey.
        slide(color, R.id.seekBar2, 20);
        assertEquals(grey, saved(color, 0).getPixel(1, 1));
        assertFalse(new File(old).exists());
        // The replaced record keeps the new saturation as its progress1.
        assertEquals(20, record(0).getProgress1());

        fair = reopen(1, ImageFairActivity.class);
        assertTrue(fair.findViewById(R.id.tvSkin).isSelected());
        assertEquals(50, ((SeekBar) fair.findViewById(R.id.seekBar1)).getProgress());
        // The reopened fair editor restores the skin tab and slider value 50, and its re-save
        // still gives a green channel above 60 at (1,1).
        assertTrue(Color.green(saved(fair, 1).getPixel(1, 1)) > 60);

        filter = reopen(2, ImageFilterActivity.class);
        int p = saved(filter, 2).getPixel(1, 1);
        // Filter 6 produces equal red and blue channels at the sampled pixel, and the record keeps
        // 6 as its state.
        assertEquals(Color.red(p), Color.blue(p));
        assertEquals(6, record(2).getState());

        cut = reopen(3, ImageCutActivity.class);
        RecyclerView rv = cut.findViewById(R.id.rvCut);
        // The cut list is measured and laid out first, because findViewHolderForAdapterPosition
        // finds no holder before layout.
        layout(rv);
        assertTrue(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPicTailorIcon).isSelected());

        old = record(4).getPath();
        split = reopen(4, ImageSplitActivity.class);
        // The split had been saved after choosing ivImage2, so the reopened editor selects
        // ivImage2 again and the re-saved record has state 2.
        assertTrue(split.findViewById(R.id.ivImage2).isSelected());
        saved(split, 4);
        assertFalse(new File(old).exists());
        assertEquals(2, record(4).getState());
        // Replacing five records in place leaves five records, still ordered colour, fair, filter,
        // cut, split (types 6, 2, 3, 5, 1).
        assertEquals(5, ImageRecordStore.getRecords().size());
        int[] types = {6, 2, 3, 5, 1};
        for (int i = 0; i < 5; i++) assertEquals(types[i], record(i).getType());
    }

    /** A vertical join reopened: after the horizontal one is shown, choosing vertical shows the vertical one again. */
    @Test
    public void reopenedVerticalJoinKeepsItsPictureAfterHorizontal() throws Exception {
        // A split saved with no choice made records state 1, the vertical join shown first.
        saved(pick(1, ImageSplitActivity.class, 2));
        assertEquals(1, record(0).getState());
        ImageSplitActivity split = reopen(0, ImageSplitActivity.class);
        android.widget.ImageView shown = split.findViewById(R.id.ivPicSplitImage);
        android.graphics.drawable.Drawable vertical = shown.getDrawable();
        TestSupport.click(split, R.id.ivImage2);
        TestSupport.settle();
        // Choosing ivImage2 swaps the shown drawable for the horizontal picture.
        assertNotSame(vertical, shown.getDrawable());
        TestSupport.click(split, R.id.ivImage1);
        // Going back to ivImage1 must show the very same Bitmap object as before, not a new one
        // built again.
        assertSame(((android.graphics.drawable.BitmapDrawable) vertical).getBitmap(),
                ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap());
    }
}
