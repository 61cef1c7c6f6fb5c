/*
 * Drives the home screen under Robolectric. After setup, the container flHomeContainer must hold a
 * PictureFragment. Tapping each of the four tab views in turn must then swap in the matching
 * fragment and mark that tab selected.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.PhotoFragment;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.RepairFragment;
import sadw.qweh.wpeq.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabButtonsSwitchTheFourFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fragment transactions commit through posted main-looper work, so the looper is drained
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof PictureFragment);
        int[] tabs = {R.id.tvTabPhoto, R.id.tvTabAlbum, R.id.tvTabRepair, R.id.tvTabPicture};
        Class<?>[] expected = {PhotoFragment.class, AlbumFragment.class, RepairFragment.class, PictureFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // The last tab returns to PictureFragment, so the loop also checks that switching back
            // works.
            home.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], shown(home).getClass());
            assertTrue(home.findViewById(tabs[i]).isSelected());
        }
    }

    /**
     * Returns whatever fragment currently occupies the home container, or null if none was added.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer);
    }
}
