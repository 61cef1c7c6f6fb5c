/*
 * Exposes the multi-picture chooser's views: a confirm TextView, a container, ivFh, two
 * RecyclerViews and a count TextView. A concrete subclass passes them in constructor order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the multi-picture chooser.
 */
public abstract class SelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivFh;
    @NonNull
    public final RecyclerView rvBottom;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final TextView tvCount;

    /**
     * The two TextViews share a type, and so do the two RecyclerViews. Swapped arguments would
     * compile but bind the wrong view, so callers must keep this exact order.
     */
    public SelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmBtn, RelativeLayout container, ImageView ivFh, RecyclerView rvBottom, RecyclerView rvPicture, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.container = container;
        this.ivFh = ivFh;
        this.rvBottom = rvBottom;
        this.rvPicture = rvPicture;
        this.tvCount = tvCount;
    }
}
