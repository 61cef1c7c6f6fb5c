/*
 * Holds final, non-null references to four views: two StkRelativeLayouts (container and
 * container5), an ImageView and a StkRecycleView. A concrete subclass locates them and passes them
 * to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkRelativeLayout container5;
    @NonNull
    public final ImageView ivAlbumAddPrivateAlbum;
    @NonNull
    public final StkRecycleView rvAlbumList;

    /**
     * Assigns views by position. container and container5 have the same type, so swapping them
     * compiles but binds the wrong layouts.
     */
    public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, StkRelativeLayout container5, ImageView ivAlbumAddPrivateAlbum, StkRecycleView rvAlbumList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivAlbumAddPrivateAlbum = ivAlbumAddPrivateAlbum;
        this.rvAlbumList = rvAlbumList;
    }
}
