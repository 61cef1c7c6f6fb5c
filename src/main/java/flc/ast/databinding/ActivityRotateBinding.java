/*
 * Holds final, non-null references to nine views: a StkRelativeLayout container, an
 * ImageViewTouch, a RotateImageView, a SeekBar, three TextViews and two ImageViews. Screen code
 * can use these fields directly instead of calling findViewById. A concrete subclass finds the
 * views in the inflated layout and passes them to the constructor, which fixes them for the
 * binding's lifetime.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityRotateBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivRotateBack;
    @NonNull
    public final ImageView ivRotateSave;
    @NonNull
    public final RotateImageView myRotateView;
    @NonNull
    public final SeekBar sbRotate;
    @NonNull
    public final TextView tvRotate90;
    @NonNull
    public final TextView tvRotateHorizontal;
    @NonNull
    public final TextView tvRotateVertical;

    /**
     * Hands the first three arguments to ViewDataBinding and copies each view into its same-named
     * field. Views are assigned by position, so callers must pass them in exactly this parameter
     * order.
     */
    public ActivityRotateBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivRotateBack, ImageView ivRotateSave, RotateImageView myRotateView, SeekBar sbRotate, TextView tvRotate90, TextView tvRotateHorizontal, TextView tvRotateVertical) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageViewTouch = imageViewTouch;
        this.ivRotateBack = ivRotateBack;
        this.ivRotateSave = ivRotateSave;
        this.myRotateView = myRotateView;
        this.sbRotate = sbRotate;
        this.tvRotate90 = tvRotate90;
        this.tvRotateHorizontal = tvRotateHorizontal;
        this.tvRotateVertical = tvRotateVertical;
    }
}
