/*
 * Keeps the views of a layout with a zoomable ImageViewTouch as final public fields. The others
 * are a filter RecyclerView, back, contrast and save icons, and a RelativeLayout. The fields keep
 * their argument names and are set once by the constructor the subclass calls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityImageFilterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivContrast;
    @NonNull
    public final ImageViewTouch ivPicFilterImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RecyclerView rvFilter;

    public ActivityImageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container1, ImageView ivBack, ImageView ivContrast,
        ImageViewTouch ivPicFilterImage, ImageView ivSave, RecyclerView rvFilter, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field keeps the argument name container1, like ActivityImageFairBinding, unlike the
        // bindings that call it container.
        this.container1 = container1;
        this.ivBack = ivBack;
        this.ivContrast = ivContrast;
        this.ivPicFilterImage = ivPicFilterImage;
        this.ivSave = ivSave;
        // rvFilter is the same-typed view passed in that position; the field simply keeps it.
        this.rvFilter = rvFilter;
    }
}
