package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the picture preview layout; each field is set once in the constructor.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPreviewBack;
    @NonNull
    public final ImageView ivPreviewImg;

    /**
     * Argument order, back button then image, must match slots 1 and 2 in
     * ActivityPreviewBindingImpl. Both are ImageView, so a swap compiles.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPreviewBack, ImageView ivPreviewImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreviewBack = ivPreviewBack;
        this.ivPreviewImg = ivPreviewImg;
    }
}
