/*
 * Holds five views of one inflated layout in final fields, filled once by the constructor.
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
 * Views of the record list screen (same skeleton as the collect-more screen).
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView tvNoData;

    /**
     * The parameter container5 fills the field container; the subclass takes it from the view with
     * id container5. ivBack and ivDelete are both ImageViews, so swapping them still compiles.
     */
    public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container5, ImageView ivBack, ImageView ivDelete, RecyclerView rvRecord, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container5;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.rvRecord = rvRecord;
        this.tvNoData = tvNoData;
    }
}
