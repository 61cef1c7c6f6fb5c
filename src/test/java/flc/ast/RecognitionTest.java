/*
 * Covers the recognition tab of HomeActivity: camera-permission gating, the four recognition tiles
 * opening MyCameraActivity, a camera shot or a single album pick, and the collections list with
 * the full CollectActivity. Each path ends in CameraResultActivity, whose startup throws
 * IllegalArgumentException with KEY_STOP. The tests therefore check the static fields it reads
 * (resultType, resultBitmap, MyImage, mData) and then that exception. Collections are seeded and
 * read back through ImageRecordStore.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.CameraResultActivity;
import flc.ast.activity.CollectActivity;
import flc.ast.activity.MyCameraActivity;
import flc.ast.activity.SelectPicture;
import flc.ast.bean.CollectBean;
import flc.ast.bean.PhoneAlbumBean;
import sadw.qweh.wpeq.R;
import store.ImageRecordStore;

/** The recognition tab, its camera, album pick, result screen (stopped by the empty OCR key) and collections. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    /**
     * The exact exception message expected when CameraResultActivity starts.
     */
    private static final String KEY_STOP = "The param appKey can not be empty.";

    /**
     * Builds the home screen visible, drains the looper and switches to the photo tab, which holds
     * the tiles and the collection list.
     */
    private static HomeActivity photoTab(ActivityController<HomeActivity> c) {
        HomeActivity home = c.setup().visible().get();
        idle();
        click(home, R.id.tvTabPhoto);
        return home;
    }

    /** The result screen starts; its initData stops at the empty appKey check. */
    private static void assertStopsAtKeyCheck(Activity from) {
        // The throw is expected while next brings up the activity that the previous screen
        // started.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> next(from, CameraResultActivity.class));
        assertEquals(KEY_STOP, e.getMessage());
    }

    /**
     * A forced 1080x1920 layout so the view holders exist for lookup.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int pos) {
        return laidOut(rv).findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The inner picture grid of the picker's group at pos, laid out so its rows can be tapped.
     */
    private static RecyclerView group(SelectPicture sel, int pos) {
        return laidOut(row(sel.findViewById(R.id.rvPicture), pos).findViewById(R.id.rvSelectPicList));
    }

    @Test
    public void tilesAskCameraAndPictureGoesToResultCheck() throws Exception {
        setUp();
        File photo = addImage(Color.GREEN, 40, 30);
        // The camera shot is taken from this file through the cameraview.picture property, cleared
        // in finally.
        System.setProperty("cameraview.picture", photo.getPath());
        try {
            HomeActivity home = photoTab(Robolectric.buildActivity(HomeActivity.class));
            // With the camera denied, a tile asks for the permission instead of opening the
            // camera, and the permission request shows as the next started activity.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            click(home, R.id.llPlant);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
            // Once granted, each tile opens MyCameraActivity with its own title, checked against
            // the four strings in tile order.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            int[] tiles = {R.id.llAnimal, R.id.llCar, R.id.llWord, R.id.llPlant};
            String[] titles = {"动物识别", "车型识别", "文字识别", "植物识别"};
            MyCameraActivity cam = null;
            for (int i = 0; i < tiles.length; i++) {
                click(home, tiles[i]);
                cam = next(home, MyCameraActivity.class);
                assertEquals(titles[i], ((TextView) cam.findViewById(R.id.tvTitle)).getText().toString());
            }
            // Reset so the value after the shot shows the camera set it.
            CameraResultActivity.resultType = 0;
            CameraView cv = cam.findViewById(R.id.cameraView);
            // ivTurn toggles between front and back facing.
            click(cam, R.id.ivTurn);
            assertEquals(Facing.FRONT, cv.getFacing());
            click(cam, R.id.ivTurn);
            assertEquals(Facing.BACK, cv.getFacing());
            click(cam, R.id.ivCamera);
            settle();
            // A camera shot sets type 14 and passes the 40x30 green picture as resultBitmap.
            assertEquals(14, CameraResultActivity.resultType);
            assertEquals(40, CameraResultActivity.resultBitmap.getWidth());
            assertEquals(Color.GREEN, CameraResultActivity.resultBitmap.getPixel(20, 15));
            assertStopsAtKeyCheck(cam);
        } finally {
            System.clearProperty("cameraview.picture");
        }
    }

    @Test
    public void albumPickOfOneImageGoesToResultCheck() throws Exception {
        setUp();
        addImage(Color.RED, 20, 20);
        HomeActivity home = photoTab(Robolectric.buildActivity(HomeActivity.class));
        click(home, R.id.llAnimal);
        MyCameraActivity cam = next(home, MyCameraActivity.class);
        click(cam, R.id.ivAlbum);
        SelectPicture sel = next(cam, SelectPicture.class);
        settle();
        row(group(sel, 0), 0).performClick();
        // The counter shows one picked picture.
        assertEquals("1", ((TextView) sel.findViewById(R.id.tvCount)).getText().toString());
        CameraResultActivity.resultType = 0;
        click(sel, R.id.confirmBtn);
        // Confirming an album pick sets type 15 rather than the camera's 14.
        assertEquals(15, CameraResultActivity.resultType);
        assertEquals(Color.RED, CameraResultActivity.resultBitmap.getPixel(10, 10));
        assertStopsAtKeyCheck(sel);
    }

    @Test
    public void pickerGroupsByEmptyDatePatternAndKeepsOnePick() throws Exception {
        setUp();
        addImage(Color.RED, 10, 10);
        File newer = addImage(Color.BLUE, 10, 10);
        SelectPicture.selectType = 13;
        SelectPicture.selectNum = 1;
        SelectPicture sel = Robolectric.buildActivity(SelectPicture.class).setup().get();
        settle();
        RecyclerView rv = sel.findViewById(R.id.rvPicture);
        // Both pictures share one group row, whose time label is blank.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("", ((TextView) row(rv, 0).findViewById(R.id.tvSelectPicTime)).getText().toString());
        RecyclerView grid = group(sel, 0);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Newest first: the later-added blue file sits at grid position 0, read from the row's
        // tag.
        assertEquals(newer.getPath(), ((PhoneAlbumBean.ClassBean) row(grid, 0).getTag()).getPath());
        TextView count = sel.findViewById(R.id.tvCount);
        RecyclerView bottom = sel.findViewById(R.id.rvBottom);
        row(grid, 0).performClick();
        // With selectNum 1, tapping a second picture adds nothing: the count stays 1 and the
        // bottom list keeps one entry, which is picture 0.
        row(grid, 1).performClick();
        assertEquals("1", count.getText().toString());
        assertEquals(1, bottom.getAdapter().getItemCount());
        laidOut(grid);
        assertTrue(row(grid, 0).findViewById(R.id.ivSelectPicSelector).isSelected());
        assertFalse(row(grid, 1).findViewById(R.id.ivSelectPicSelector).isSelected());
        // Tapping a picked picture again unpicks it.
        row(grid, 0).performClick();
        assertEquals("0", count.getText().toString());
        // Confirming with nothing picked starts nothing and shows min_select_resource_tips1.
        click(sel, R.id.confirmBtn);
        assertNull(shadowOf(sel).getNextStartedActivity());
        assertEquals(sel.getString(R.string.min_select_resource_tips1), toastText());
        row(grid, 1).performClick();
        // Removing through the bottom list's selector unpicks the picture and clears its mark in
        // the grid.
        row(bottom, 0).findViewById(R.id.ivSelectPicSelector).performClick();
        idle();
        assertEquals(0, bottom.getAdapter().getItemCount());
        assertEquals("0", count.getText().toString());
        laidOut(grid);
        assertFalse(row(grid, 1).findViewById(R.id.ivSelectPicSelector).isSelected());
    }

    @Test
    public void collectionsListClearAndReopenWithType20() throws Exception {
        setUp();
        List<CollectBean> saved = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Three collections; i + "0.00%" gives "00.00%", "10.00%" and "20.00%".
            saved.add(new CollectBean("/p" + i + ".png", "n" + i, i + "0.00%", "d" + i));
        }
        ImageRecordStore.saveCollects(saved);
        ActivityController<HomeActivity> hc = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = photoTab(hc);
        RecyclerView shown = home.findViewById(R.id.rvCollect);
        // The tab shows two of the three stored collections and hides the empty label.
        assertEquals(2, shown.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.tvNoData).getVisibility());
        row(shown, 1).performClick();
        // Tapping the second row passes that same bean on as mData before the result screen
        // starts.
        assertEquals(saved.get(1), CameraResultActivity.mData);
        assertStopsAtKeyCheck(home);

        click(home, R.id.tvMore);
        CollectActivity more = next(home, CollectActivity.class);
        RecyclerView all = more.findViewById(R.id.rvRecord);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("d2", ((TextView) row(all, 2).findViewById(R.id.ivContent)).getText().toString());
        row(all, 2).performClick();
        // Opening from the full list sets type 20 and passes the row's path as MyImage.
        assertEquals(20, CameraResultActivity.resultType);
        assertEquals("/p2.png", CameraResultActivity.MyImage);
        assertEquals(saved.get(2), CameraResultActivity.mData);
        assertStopsAtKeyCheck(more);

        // ivDelete empties the store and the list and shows the empty label tvNone.
        click(more, R.id.ivDelete);
        assertEquals(0, ImageRecordStore.getCollects().size());
        assertEquals(0, all.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.findViewById(R.id.tvNone).getVisibility());
        // Pausing and resuming home makes it reload the now empty collections, so tvNoData shows.
        hc.pause().resume();
        idle();
        assertEquals(0, shown.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());
    }

    /** A row rebound to a collection without a picture shows no picture, not the one it showed before. */
    @Test
    public void collectionRowWithoutPictureShowsNone() throws Exception {
        setUp();
        File image = addImage(Color.RED, 20, 20);
        ImageRecordStore.saveCollects(Arrays.asList(new CollectBean(image.getPath(), "n", "s", "d")));
        ActivityController<HomeActivity> hc = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = photoTab(hc);
        RecyclerView shown = home.findViewById(R.id.rvCollect);
        // The first lookup lays out and binds the row; settle lets its picture load into ivImage.
        row(shown, 0);
        settle();
        android.widget.ImageView picture = row(shown, 0).findViewById(R.id.ivImage);
        assertNotNull(picture.getDrawable());
        // The two-argument constructor with a null path stands for a collection without a picture.
        ImageRecordStore.saveCollects(Arrays.asList(new CollectBean(null, "words")));
        hc.pause().resume();
        idle();
        // The same ImageView instance proves the row was rebound rather than recreated, so a null
        // drawable means the old picture was cleared.
        assertSame(picture, row(shown, 0).findViewById(R.id.ivImage));
        settle();
        assertNull(picture.getDrawable());
    }

    /** The like button finds a stored collection by CollectBean.equals on beans read back from the store. */
    @Test
    public void storedCollectionsMatchByEqualityForAddAndRemove() {
        setUp();
        CollectBean photo = new CollectBean("/a.png", "红色植物", "90.00%", "desc");
        CollectBean words = new CollectBean("/b.png", "text");
        ImageRecordStore.saveCollects(Arrays.asList(photo, words));
        List<CollectBean> back = ImageRecordStore.getCollects();
        // A two-argument bean matches its stored copy. A four-argument bean with the same path and
        // text in other places does not match, and neither does one differing only in the last
        // field.
        assertTrue(back.contains(new CollectBean("/b.png", "text")));
        assertFalse(back.contains(new CollectBean("/b.png", null, "", "text")));
        assertFalse(back.contains(new CollectBean("/a.png", "红色植物", "90.00%", "other")));
        // remove uses the same equality, leaving only the words collection.
        assertTrue(back.remove(new CollectBean("/a.png", "红色植物", "90.00%", "desc")));
        assertEquals(Arrays.asList(words), back);
    }
}
