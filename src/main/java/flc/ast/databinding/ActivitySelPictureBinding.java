/*
 * Gives typed access to three views of one inflated layout: an ImageView, a RecyclerView and a
 * TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the picture picker layout; each field is set once in the constructor.
 */
public abstract class ActivitySelPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelPictureBack;
    @NonNull
    public final RecyclerView rvSelPictureList;
    @NonNull
    public final TextView tvSelPictureConfirm;

    /**
     * The three parameter types all differ, so an argument out of order fails to compile instead
     * of binding the wrong view.
     */
    public ActivitySelPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSelPictureBack, RecyclerView rvSelPictureList, TextView tvSelPictureConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelPictureBack = ivSelPictureBack;
        this.rvSelPictureList = rvSelPictureList;
        this.tvSelPictureConfirm = tvSelPictureConfirm;
    }
}
