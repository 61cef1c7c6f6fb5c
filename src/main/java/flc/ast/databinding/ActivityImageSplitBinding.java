/*
 * Holds six views of one inflated layout in final fields. The constructor fills them once from
 * arguments that a subclass passes in, and nothing here reads or changes them later.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the join screen.
 */
public abstract class ActivityImageSplitBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivPicSplitImage;
    @NonNull
    public final ImageView ivSave;

    /**
     * Arguments are stored by position. ivBack through ivSave are five ImageView parameters in a
     * row, so swapping any two still compiles and binds the wrong view.
     */
    public ActivityImageSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container1, ImageView ivBack, ImageView ivImage1, ImageView ivImage2, ImageView ivPicSplitImage, ImageView ivSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container1 = container1;
        this.ivBack = ivBack;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivPicSplitImage = ivPicSplitImage;
        this.ivSave = ivSave;
    }
}
