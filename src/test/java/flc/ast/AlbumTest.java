/*
 * Drives the album tab of HomeActivity under Robolectric and checks both the screen and the album
 * data stored through SPUtil. Each test starts from TestSupport.setUp and a fresh, visible
 * HomeActivity switched to the album tab. The helpers build on one another: openNewAlbum creates
 * an album through the add tile and opens it, addPhotos puts coloured images in the media store,
 * and pickPhotos selects them in SelPictureActivity and hands the result back to the
 * AlbumActivity. Dialog helpers always act on the latest shown dialog, so each step must come
 * after the one that opened that dialog.
 */
package flc.ast;

import static flc.ast.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bean.Album;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PreviewActivity;
import flc.ast.activity.SelPictureActivity;
import sadw.qweh.wpeq.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The controller is kept so tests can pause and resume home, which makes the tab show stored
     * changes.
     */
    private ActivityController<HomeActivity> homeCtl;
    private HomeActivity home;

    @Before
    public void openAlbumTab() {
        TestSupport.setUp();
        homeCtl = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home = homeCtl.get();
        idle();
        TestSupport.click(home, R.id.tvTabAlbum);
    }

    private static Dialog dialog() {
        // This is always the most recently shown dialog. After a tap opens another dialog, later
        // type and tap calls act on the new one.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    private static void tap(int id) {
        dialog().findViewById(id).performClick();
        // idle() follows every tap, so the next assertion sees the click's effects, including any
        // dialog or activity it opened.
        idle();
    }

    private static View item(Activity activity, int pos) {
        RecyclerView rv = activity.findViewById(R.id.rvAlbumList);
        // The list is measured and laid out by hand, 1080 wide and up to 4000 high.
        // findViewHolderForAdapterPosition finds only holders that are laid out, so without this
        // it can return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView;
    }

    private static int count(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvAlbumList);
        return rv.getAdapter().getItemCount();
    }

    private static List<Album> stored(Activity activity) {
        // Reads the album list back by the same List<Album> type the app saves, so tests see what
        // is persisted, not only what is on screen.
        return SPUtil.getObject(activity, new TypeToken<List<Album>>() {
        }.getType());
    }

    /** Sets a password through the set dialog, choosing the second question. The private-album button is touched through its word. */
    private void setPassword(String pass, String answer) {
        TestSupport.touch(home, R.id.ivAlbumAddPrivateAlbum);
        // One switch press moves from the first question to the second. The later checks of the
        // myProblem value rely on that choice.
        tap(R.id.ivDialogSetSwitch);
        type(R.id.etDialogSetPassword, pass);
        type(R.id.etDialogSetAgain, pass);
        type(R.id.etDialogSetAnswer, answer);
        tap(R.id.ivDialogSetRight);
    }

    /** Adds a named album through the add tile and opens it. */
    private AlbumActivity openNewAlbum(String name) {
        // Position 0 is the add tile. The new album then shows as position 1, while in storage it
        // is entry 2.
        item(home, 0).performClick();
        idle();
        type(R.id.etDialogAddAlbum, name);
        tap(R.id.ivDialogAddAlbumRight);
        item(home, 1).performClick();
        idle();
        return TestSupport.next(home, AlbumActivity.class);
    }

    /** "add photos" in the album's more dialog, picking the first n pictures in SelPictureActivity. */
    private List<String> addPhotos(AlbumActivity album, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each image gets its own opaque colour: for i = 0, 1, 2 the blue byte is 0x40, 0x80
            // and 0xC0. Tests ask for at most three images.
            TestSupport.addImage(0xFF000000 | (0x40 * (i + 1)), 20, 20);
        }
        return pickPhotos(album, n);
    }

    /** "add photos" picking the first n pictures already in the media store. */
    private List<String> pickPhotos(AlbumActivity album, int n) throws Exception {
        List<String> paths = new ArrayList<>();
        TestSupport.click(album, R.id.ivAlbumMore);
        tap(R.id.tvDialogMoreAdd);
        SelPictureActivity sel = TestSupport.next(album, SelPictureActivity.class);
        TestSupport.settle();
        RecyclerView rv = sel.findViewById(R.id.rvSelPictureList);
        // A fixed 1080x1920 layout makes the first n picture holders exist so they can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < n; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
        }
        TestSupport.click(sel, R.id.tvSelPictureConfirm);
        assertTrue(sel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        Intent result = shadowOf(sel).getResultIntent();
        ArrayList<String> picked = result.getStringArrayListExtra("LIST_PATH");
        paths.addAll(picked);
        // Delivers the picker's result to the album as onActivityResult would, matched by the
        // intent that started the picker.
        shadowOf(album).receiveResult(sel.getIntent(), Activity.RESULT_OK, result);
        idle();
        return paths;
    }

    @Test
    public void privateAlbumSetThenPromptOpensIt() {
        setPassword("secret1", "Paris");
        assertEquals(home.getString(R.string.set_password_suc), TestSupport.toastText());
        assertFalse(dialog().isShowing());
        TestSupport.click(home, R.id.ivAlbumAddPrivateAlbum);
        assertNotNull(dialog().findViewById(R.id.etDialogInputPassword));
        type(R.id.etDialogInputPassword, "secret1");
        tap(R.id.ivDialogInputRight);
        AlbumActivity album = TestSupport.next(home, AlbumActivity.class);
        // The private album opens with the static albumId "Private", the same id stored at entry 0
        // of the album list.
        assertEquals("Private", AlbumActivity.albumId);
        assertEquals(home.getString(R.string.private_name), ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText());
        TestSupport.click(album, R.id.ivAlbumMore);
        // The more dialog hides rename for the private album.
        assertEquals(View.GONE, dialog().findViewById(R.id.tvDialogMoreRename).getVisibility());
    }

    @Test
    public void forgotReplacesOnlyThePassword() {
        setPassword("secret1", "Paris");
        TestSupport.click(home, R.id.ivAlbumAddPrivateAlbum);
        tap(R.id.tvDialogInputForget);
        // The forget dialog hints the question chosen when the password was set, here the second
        // one.
        assertEquals(home.getString(R.string.problem2), ((EditText) dialog().findViewById(R.id.etDialogForgetAnswer)).getHint());
        type(R.id.etDialogForgetAnswer, "Paris");
        type(R.id.etDialogForgetPassword, "newpass");
        type(R.id.etDialogForgetAgain, "newpass");
        tap(R.id.ivDialogForgetRight);
        assertEquals(home.getString(R.string.update_password_suc), TestSupport.toastText());
        assertFalse(dialog().isShowing());
        TestSupport.click(home, R.id.ivAlbumAddPrivateAlbum);
        type(R.id.etDialogInputPassword, "secret1");
        tap(R.id.ivDialogInputRight);
        // The old password is now refused with the password_def toast, and the input dialog stays
        // open for another try.
        assertEquals(home.getString(R.string.password_def), TestSupport.toastText());
        assertTrue(dialog().isShowing());
        type(R.id.etDialogInputPassword, "newpass");
        tap(R.id.ivDialogInputRight);
        TestSupport.next(home, AlbumActivity.class);
        // Only the password changed; the stored answer and question are those from setPassword.
        assertEquals("Paris", SPUtil.getString(home, "myAnswer", null));
        assertEquals(home.getString(R.string.problem2), SPUtil.getString(home, "myProblem", null));
    }

    @Test
    public void passwordRulesRefuseAndKeepTheDialogOpen() {
        TestSupport.click(home, R.id.ivAlbumAddPrivateAlbum);
        Dialog set = dialog();
        EditText answer = set.findViewById(R.id.etDialogSetAnswer);
        assertEquals(home.getString(R.string.problem1), answer.getHint());
        // Three presses go to problem2, then problem3, then back to problem1, so the questions
        // wrap around.
        for (int q : new int[]{R.string.problem2, R.string.problem3, R.string.problem1}) {
            tap(R.id.ivDialogSetSwitch);
            assertEquals(home.getString(q), answer.getHint());
        }
        // Each row is (password, repeat, answer) and trips one rule, paired with the toast at the
        // same index: a 3-char password, a 3-char repeat, two different 6-char strings, and an
        // empty answer.
        String[][] cases = {{"abc", "abc", "x"}, {"abcdef", "abc", "x"}, {"abcdef", "abcdeg", "x"}, {"abcdef", "abcdef", ""}};
        int[] toasts = {R.string.please_input_6_password, R.string.please_right_new_password,
                R.string.two_password_no_equest, R.string.please_input_password_answer};
        for (int i = 0; i < cases.length; i++) {
            type(R.id.etDialogSetPassword, cases[i][0]);
            type(R.id.etDialogSetAgain, cases[i][1]);
            type(R.id.etDialogSetAnswer, cases[i][2]);
            tap(R.id.ivDialogSetRight);
            assertEquals(home.getString(toasts[i]), TestSupport.toastText());
            assertTrue(set.isShowing());
        }
        // No refused attempt sets the password flag.
        assertFalse(SPUtil.getBoolean(home, "isHavePassword", false));
        tap(R.id.ivDialogSetCancel);

        setPassword("secret1", "Paris");
        TestSupport.click(home, R.id.ivAlbumAddPrivateAlbum);
        tap(R.id.tvDialogInputForget);
        Dialog forget = dialog();
        // Rows, in order: an empty answer, a wrong answer, and a repeat shorter than the new
        // password. Each is paired with the toast at the same index.
        String[][] bad = {{"", "newpass", "newpass"}, {"Lyon", "newpass", "newpass"}, {"Paris", "newpass", "newp"}};
        int[] badToasts = {R.string.please_input_password_answer, R.string.answer_def, R.string.again_input_6_password};
        for (int i = 0; i < bad.length; i++) {
            type(R.id.etDialogForgetAnswer, bad[i][0]);
            type(R.id.etDialogForgetPassword, bad[i][1]);
            type(R.id.etDialogForgetAgain, bad[i][2]);
            tap(R.id.ivDialogForgetRight);
            assertEquals(home.getString(badToasts[i]), TestSupport.toastText());
            assertTrue(forget.isShowing());
        }
        // Failed reset attempts leave the stored password as first set.
        assertEquals("secret1", SPUtil.getString(home, "myPassword", null));
    }

    @Test
    public void addTileAppendsANamedAlbumThatOpens() {
        // Before any album is added, only the add tile is listed.
        assertEquals(1, count(home));
        item(home, 0).performClick();
        idle();
        Dialog add = dialog();
        tap(R.id.ivDialogAddAlbumRight);
        assertEquals(home.getString(R.string.please_input_album_name), TestSupport.toastText());
        assertTrue(add.isShowing());
        type(R.id.etDialogAddAlbum, "Trip");
        tap(R.id.ivDialogAddAlbumRight);
        assertFalse(add.isShowing());
        List<Album> albums = stored(home);
        // The list holds three entries: the private album at 0 and the new album at 2. The private
        // album is not shown in the tab's list.
        assertEquals(3, albums.size());
        assertEquals("Private", albums.get(0).id);
        assertEquals("Trip", albums.get(2).name);
        // The new album's id is a yyyy-MM-dd HH:mm:ss timestamp.
        assertTrue(albums.get(2).id.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(2, count(home));
        assertEquals("Trip", ((TextView) item(home, 1).findViewById(R.id.tvAlbumItemName)).getText());
        item(home, 1).performClick();
        idle();
        AlbumActivity album = TestSupport.next(home, AlbumActivity.class);
        assertEquals(albums.get(2).id, AlbumActivity.albumId);
        assertEquals("Trip", ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText());
    }

    @Test
    public void addPhotosStoresThePickedPaths() throws Exception {
        AlbumActivity album = openNewAlbum("Trip");
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvAlbumNoData).getVisibility());
        List<String> paths = addPhotos(album, 2);
        // After the pick, the picker's static fields read isMore true and kind 8.
        assertTrue(SelPictureActivity.isMore);
        assertEquals(8, SelPictureActivity.kind);
        assertEquals(2, paths.size());
        assertEquals(2, count(album));
        assertEquals(paths, stored(home).get(2).paths);
        album.finish();
        // Pausing and resuming home makes it show the new photo count on the album's tile.
        homeCtl.pause().resume();
        idle();
        assertEquals("2", ((TextView) item(home, 1).findViewById(R.id.tvAlbumItemCount)).getText());
    }

    @Test
    public void renameRefusesEmptyAndStoresTheName() {
        AlbumActivity album = openNewAlbum("Trip");
        TestSupport.click(album, R.id.ivAlbumMore);
        tap(R.id.tvDialogMoreRename);
        Dialog rename = dialog();
        tap(R.id.ivDialogRenameRight);
        assertEquals(home.getString(R.string.please_input_album_name), TestSupport.toastText());
        assertTrue(rename.isShowing());
        type(R.id.etDialogRename, "Holiday");
        tap(R.id.ivDialogRenameRight);
        assertFalse(rename.isShowing());
        assertEquals("Holiday", ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText());
        album.finish();
        homeCtl.pause().resume();
        idle();
        assertEquals("Holiday", ((TextView) item(home, 1).findViewById(R.id.tvAlbumItemName)).getText());
    }

    @Test
    public void selectedPhotosDeleteOnlyAfterConfirmation() throws Exception {
        AlbumActivity album = openNewAlbum("Trip");
        List<String> paths = addPhotos(album, 3);
        TestSupport.click(album, R.id.ivAlbumMore);
        // As clearAllEmptiesTheAlbum shows, this opens the delete bar with nothing selected.
        // Tapping item 1 then selects only that photo.
        tap(R.id.tvDialogMoreAllSel);
        assertEquals(View.VISIBLE, album.findViewById(R.id.rlAlbumClearView).getVisibility());
        item(album, 1).performClick();
        idle();
        TestSupport.click(album, R.id.rlAlbumClearView);
        // Cancelling the confirmation keeps all three stored paths.
        tap(R.id.ivDialogTipCancel);
        assertEquals(3, stored(album).get(2).paths.size());
        TestSupport.click(album, R.id.rlAlbumClearView);
        // Confirming removes only the selected photo at index 1 and hides the delete bar.
        tap(R.id.ivDialogTipRight);
        List<String> left = new ArrayList<>(paths);
        left.remove(1);
        assertEquals(left, stored(album).get(2).paths);
        assertEquals(2, count(album));
        assertEquals(View.GONE, album.findViewById(R.id.rlAlbumClearView).getVisibility());
    }

    @Test
    public void clearAllEmptiesTheAlbum() throws Exception {
        AlbumActivity album = openNewAlbum("Trip");
        addPhotos(album, 2);
        TestSupport.click(album, R.id.ivAlbumMore);
        // Clear asks for no confirmation: the stored list is empty right after the tap, and the
        // empty-state view shows.
        tap(R.id.tvDialogMoreClear);
        assertTrue(stored(album).get(2).paths.isEmpty());
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvAlbumNoData).getVisibility());
        // The same photos added again: delete with nothing selected does not remove them.
        List<String> again = pickPhotos(album, 2);
        TestSupport.click(album, R.id.ivAlbumMore);
        tap(R.id.tvDialogMoreAllSel);
        TestSupport.click(album, R.id.rlAlbumClearView);
        // With nothing selected, the delete bar opens no confirmation dialog.
        assertFalse(dialog().isShowing());
        assertEquals(again, stored(album).get(2).paths);
    }

    @Test
    public void tapOnPhotoPreviewsItWithAWayBack() throws Exception {
        AlbumActivity album = openNewAlbum("Trip");
        List<String> paths = addPhotos(album, 2);
        item(album, 1).performClick();
        idle();
        PreviewActivity preview = TestSupport.next(album, PreviewActivity.class);
        // The preview receives the tapped photo's path through the static imgPath.
        assertEquals(paths.get(1), PreviewActivity.imgPath);
        // settle() runs before the drawable check so the preview image is loaded.
        TestSupport.settle();
        assertNotNull(((ImageView) preview.findViewById(R.id.ivPreviewImg)).getDrawable());
        TestSupport.click(preview, R.id.ivPreviewBack);
        assertTrue(preview.isFinishing());
    }
}
