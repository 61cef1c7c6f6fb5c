/*
 * Keeps the views of a layout with a zoomable ImageViewTouch as final public fields. The others
 * are two seek bars, two text views, back, contrast and save icons, and a RelativeLayout. Every
 * field keeps the name of the argument it comes from, so callers use the layout names such as
 * seekBar1 and container1 directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityImageFairBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivContrast;
    @NonNull
    public final ImageViewTouch ivPicFairImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final AppCompatSeekBar seekBar1;
    @NonNull
    public final AppCompatSeekBar seekBar2;
    @NonNull
    public final TextView tvSkin;
    @NonNull
    public final TextView tvSmooth;

    public ActivityImageFairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container1, StkFrameLayout flFair, ImageView ivBack, ImageView ivContrast,
        ImageViewTouch ivPicFairImage, ImageView ivSave, AppCompatSeekBar seekBar1,
        AppCompatSeekBar seekBar2, TextView tvSkin, TextView tvSmooth, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Unlike the other bindings here, the field is named container1, after the argument, not
        // container.
        this.container1 = container1;
        this.ivBack = ivBack;
        this.ivContrast = ivContrast;
        this.ivPicFairImage = ivPicFairImage;
        this.ivSave = ivSave;
        // The seek bars keep their numbered names: seekBar1 and seekBar2 hold whatever views the
        // subclass passes in those positions.
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        // tvSkin and tvSmooth are stored as-is. Swapping these two arguments would swap the
        // fields, because both have the same type.
        this.tvSkin = tvSkin;
        this.tvSmooth = tvSmooth;
    }
}
