/*
 * Keeps five views of a list layout as final public fields: a RelativeLayout, back and delete
 * icons, a RecyclerView and an empty-state text. The subclass constructor sets each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectMoreBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final TextView tvNoData;

    public ActivityCollectMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout container1, RelativeLayout container5,
        ImageView ivBack, ImageView ivDelete, RecyclerView rvRecord, TextView tvNone) {
        super(_bindingComponent, _root, _localFieldCount);
        // The container field takes container5, not container1, so callers reach the view with id
        // container5 through it.
        this.container = container5;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        // The views passed in as rvRecord and tvNone are exposed as rvCollect and tvNoData.
        this.rvCollect = rvRecord;
        this.tvNoData = tvNone;
    }
}
