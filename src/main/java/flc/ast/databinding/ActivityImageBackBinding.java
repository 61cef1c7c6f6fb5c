/*
 * Keeps the views of a layout built around a zoomable ImageViewTouch as final public fields.
 * Besides the image, these are a frame, back and save icons, a colour RecyclerView and a size seek
 * bar. Each field is assigned once from the arguments the subclass constructor passes.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityImageBackBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final StkFrameLayout flImage;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final AppCompatSeekBar sbSize;

    public ActivityImageBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container1, StkFrameLayout flBack, ImageView ivBack,
        ImageViewTouch ivPicPaintBrushImage, ImageView ivSave, RecyclerView rvColor,
        AppCompatSeekBar sbPicSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
        // The StkFrameLayout passed in as flBack is exposed as flImage.
        this.flImage = flBack;
        this.ivBack = ivBack;
        // The ImageViewTouch passed in as ivPicPaintBrushImage is kept under the shorter name
        // ivImage.
        this.ivImage = ivPicPaintBrushImage;
        this.ivSave = ivSave;
        this.rvColor = rvColor;
        // The seek bar passed in as sbPicSize becomes sbSize, so callers read it by that name.
        this.sbSize = sbPicSize;
    }
}
