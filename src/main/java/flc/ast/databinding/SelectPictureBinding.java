package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the multi-picture chooser; the letters follow the id order.
 */
public abstract class SelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final RelativeLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final RecyclerView d;
    @NonNull
    public final RecyclerView e;
    @NonNull
    public final TextView f;

    public SelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmBtn, RelativeLayout container, ImageView ivFh, RecyclerView rvBottom, RecyclerView rvPicture, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = confirmBtn;
        this.b = container;
        this.c = ivFh;
        this.d = rvBottom;
        this.e = rvPicture;
        this.f = tvCount;
    }
}
