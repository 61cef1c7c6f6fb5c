/*
 * Tests the repair tab: old-photo repair (type 9) and enhance (type 11) run from the home tab
 * through SelectPicture and VisualFuncActivity, and the VisualFuncActivity rules are checked
 * directly. Every job starts from a 40×40 two-tone grey picture, and the tests compare the red
 * channel of the middle row against the input greys 100 and 150. runJob drives the full path: home
 * tab, tile, picker, confirm, open, save. It checks the toasts, that both screens finish and that
 * a new album file exists, and returns that file decoded. open() skips the picker by setting
 * VisualFuncActivity.mFuncType and srcBitmap before building the activity. The paid flag starts
 * false in each test, which gates the age effect.
 */
package flc.ast;

import static flc.ast.TestSupport.click;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.SelectPicture;
import flc.ast.activity.VisualFuncActivity;
import sadw.qweh.wpeq.R;
import stark.common.basic.event.usersys.UserSysEventProxy;

/** Repair tab: old-photo repair and enhance from the home tab, then the open/close/save rules and the free-use gate. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    /**
     * The two input greys. The tests assert that the output moves outside this range, or back to
     * it, in each half.
     */
    private static final int DARK = 100, LIGHT = 150;

    @Before
    public void setUp() {
        // Grants permissions and installs an empty media store, then marks the user as unpaid so
        // each test starts behind the gate.
        TestSupport.setUp();
        UserSysEventProxy.setPaidForTest(false);
    }

    /** A low-contrast picture: left half grey 100, right half grey 150. */
    private static Bitmap twoTone() {
        // The dark grey fills the whole picture first, then columns 20 to 39 are painted light, so
        // x=5 and x=35 sit well inside each half.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(DARK, DARK, DARK));
        for (int y = 0; y < 40; y++) {
            for (int x = 20; x < 40; x++) {
                bitmap.setPixel(x, y, Color.rgb(LIGHT, LIGHT, LIGHT));
            }
        }
        return bitmap;
    }

    /** From the home tab: tile -> picker (one image, confirm) -> VisualFuncActivity -> open -> save; returns the saved picture. */
    private static Bitmap runJob(int tile, int type, int openId) throws Exception {
        // addImage creates the file and lists it in the media store; its black fill is then
        // overwritten with the two-tone PNG, so the picker offers the test picture.
        File file = TestSupport.addImage(Color.BLACK, 40, 40);
        try (FileOutputStream out = new FileOutputStream(file)) {
            twoTone().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        click(home, R.id.tvTabRepair);
        // selectType is reset to 0 so the assertion below proves that the tile click set it.
        SelectPicture.selectType = 0;
        click(home, tile);
        SelectPicture sel = next(home, SelectPicture.class);
        assertEquals(type, SelectPicture.selectType);
        settle();
        RecyclerView rv = sel.findViewById(R.id.rvPicture);
        layout(rv);
        // The picker nests a grid inside row 0 of rvPicture, so the outer list and the inner grid
        // each need a layout before a holder can be found and clicked.
        RecyclerView grid = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvSelectPicList);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(sel, R.id.confirmBtn);
        VisualFuncActivity vis = next(sel, VisualFuncActivity.class);
        // The chosen function type reaches VisualFuncActivity unchanged.
        assertEquals(type, VisualFuncActivity.mFuncType);
        click(vis, openId);
        settle();
        assertEquals("处理成功", TestSupport.toastText());
        // The time before saving is recorded, so the saved file must be newer, with one second of
        // slack below that start.
        long before = System.currentTimeMillis();
        click(vis, R.id.ivSave);
        settle();
        assertEquals("已保存到相册", TestSupport.toastText());
        // A successful save closes both the editor and the picker.
        assertTrue(vis.isFinishing());
        assertTrue(sel.isFinishing());
        // newestSaved returns the album file whose name sorts last, or null when the album is
        // empty.
        File saved = TestSupport.newestSaved();
        assertNotNull(saved);
        assertTrue(saved.lastModified() >= before - 1000);
        return TestSupport.decode(saved.getPath());
    }

    private static void layout(View v) {
        // Width is fixed at 1080 and height is capped at 1920; the view is then placed at the
        // height it measured.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }


    private static int grey(Bitmap b, int x) {
        // Reads only the red channel on row 20, the middle of a 40-pixel picture.
        return Color.red(b.getPixel(x, 20));
    }

    @Test
    public void oldPhotoRepairStretchesTheGreysToFullRange() throws Exception {
        // Old-photo repair stretches the two greys to the full range: 100 at x=5 becomes 0, and
        // 150 at x=35 becomes 255.
        Bitmap out = runJob(R.id.tvOld, 9, R.id.tvOpen);
        assertEquals(0, grey(out, 5));
        assertEquals(255, grey(out, 35));
    }

    @Test
    public void startButtonOpensThePickerForRepairToo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        click(home, R.id.tvTabRepair);
        SelectPicture.selectType = 0;
        click(home, R.id.ivLjsc);
        next(home, SelectPicture.class);
        // The start button opens the picker for type 9 with a limit of one picture.
        assertEquals(9, SelectPicture.selectType);
        assertEquals(1, SelectPicture.selectNum);
    }

    @Test
    public void enhanceRaisesTheContrast() throws Exception {
        // Enhance pushes the dark half below 100 and the light half above 150.
        Bitmap out = runJob(R.id.tvEnhance, 11, R.id.tvOpenEnhance);
        assertTrue(grey(out, 5) < DARK);
        assertTrue(grey(out, 35) > LIGHT);
    }

    private static VisualFuncActivity open(int type) {
        // Both statics are set before the activity is built, since the activity reads them when it
        // is created.
        VisualFuncActivity.mFuncType = type;
        VisualFuncActivity.srcBitmap = twoTone();
        VisualFuncActivity vis = Robolectric.buildActivity(VisualFuncActivity.class).setup().visible().get();
        TestSupport.idle();
        return vis;
    }

    private static int shown(VisualFuncActivity vis, int x) throws Exception {
        // Settles first so background processing has updated the photo view before it is read.
        settle();
        Bitmap b = ((BitmapDrawable) ((ImageView) vis.findViewById(R.id.photo)).getDrawable()).getBitmap();
        // Maps source column x to the displayed bitmap's width; for example, a bitmap 80 pixels
        // wide samples x=5 at column 10, on the middle row.
        return Color.red(b.getPixel(x * b.getWidth() / 40, b.getHeight() / 2));
    }

    private static void touch(View v, int action) {
        // Sends the event straight to the view at (5,5), with no window routing.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void saveNeedsAnOpenEffect_holdShowsOriginal_closeRestoresAndBlocksSave() throws Exception {
        VisualFuncActivity vis = open(9);
        // The album is counted before any save, so the final check proves that no file was
        // written; a missing directory counts as zero.
        File[] dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        int count = dir == null ? 0 : dir.length;
        // Saving with no effect open is refused with a toast, and the screen stays open.
        click(vis, R.id.ivSave);
        settle();
        assertEquals("还未选择", TestSupport.toastText());
        assertFalse(vis.isFinishing());

        click(vis, R.id.tvOpen);
        // With repair open, the dark half shows as 0.
        assertEquals(0, shown(vis, 5));
        View touchView = vis.findViewById(R.id.touchView);
        // Holding a finger on the touch view shows the original grey 100, and lifting it shows the
        // result again.
        touch(touchView, MotionEvent.ACTION_DOWN);
        assertEquals(DARK, shown(vis, 5));
        touch(touchView, MotionEvent.ACTION_UP);
        assertEquals(0, shown(vis, 5));

        click(vis, R.id.tvClose);
        // Close puts the original picture back and selects itself, and a save after closing is
        // refused, just as before any effect was opened.
        assertEquals(DARK, shown(vis, 5));
        assertTrue(vis.findViewById(R.id.tvClose).isSelected());
        click(vis, R.id.ivSave);
        settle();
        assertEquals("还未选择", TestSupport.toastText());
        assertFalse(vis.isFinishing());
        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(count, dir == null ? 0 : dir.length);
    }

    @Test
    public void ageEffectIsFreeOnceThenNeedsPayment() throws Exception {
        // Type 10 is the age screen; the old effect is free, changes the dark grey and selects its
        // button.
        VisualFuncActivity vis = open(10);
        click(vis, R.id.tvOld);
        int aged = shown(vis, 5);
        assertTrue(vis.findViewById(R.id.tvOld).isSelected());
        assertTrue(aged != DARK);

        click(vis, R.id.tvYoung);
        // A second effect while unpaid changes nothing: the picture stays aged and tvYoung stays
        // unselected.
        assertEquals(aged, shown(vis, 5));
        assertFalse(vis.findViewById(R.id.tvYoung).isSelected());

        // Once paid, tvYoung applies, gets selected and lifts the grey above 100; the flag is
        // reset to false afterwards.
        UserSysEventProxy.setPaidForTest(true);
        click(vis, R.id.tvYoung);
        assertTrue(vis.findViewById(R.id.tvYoung).isSelected());
        assertTrue(shown(vis, 5) > DARK);
        UserSysEventProxy.setPaidForTest(false);
    }
}
