package flc.ast;

import java.util.Arrays;
import java.util.List;

import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.PhotoFragment;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.RepairFragment;

import sadw.qweh.wpeq.R;

import stark.common.basic.base.BaseTabFragmentHomeActivity;

/**
 * Home screen: four tabs at the bottom, each showing one of the tab fragments; the first is shown
 * at start. The tools come back here after saving.
 */
public class HomeActivity extends BaseTabFragmentHomeActivity {

    @Override
    protected int onCreate() {
        // Returns the layout to inflate; the base class calls it, and it is not the Bundle
        // lifecycle callback.
        return R.layout.activity_home;
    }

    @Override
    protected int getFragmentContainerId() {
        // This container must exist in activity_home for the tab fragments to attach.
        return R.id.flHomeContainer;
    }

    @Override
    protected List<FragmentViewBinder> getFragmentViewBinders() {
        // List order is the tab order and decides which fragment shows first. Each tab view id
        // must exist in activity_home.
        return Arrays.asList(new FragmentViewBinder(R.id.tvTabPicture, new PictureFragment()),
                new FragmentViewBinder(R.id.tvTabPhoto, new PhotoFragment()),
                new FragmentViewBinder(R.id.tvTabAlbum, new AlbumFragment()),
                new FragmentViewBinder(R.id.tvTabRepair, new RepairFragment()));
    }
}
