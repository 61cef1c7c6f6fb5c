/*
 * Abstract binding base for the paint screen. The subclass passes twelve views in a fixed order,
 * and the constructor stores each in a final public field, renaming only container1 to container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkFrameLayout;

/**
 * Views of the paint screen; each field is set once in the constructor.
 */
public abstract class ActivityImagePaintBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final StkFrameLayout flPaint;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivContrast;
    @NonNull
    public final ImageView ivOriginal;
    @NonNull
    public final ImageViewTouch ivPaintImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final ImageView nextStep;
    @NonNull
    public final ImageView previousStep;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final SeekBar sbPaintWidth;

    /**
     * Six ImageView parameters appear in one run, so their order must match the slot order used by
     * ActivityImagePaintBindingImpl. Otherwise nextStep and previousStep, for example, would swap
     * without a compile error.
     */
    public ActivityImagePaintBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container1, DrawingView drawingView, StkFrameLayout flPaint, ImageView ivBack, ImageView ivContrast, ImageView ivOriginal, ImageViewTouch ivPaintImage, ImageView ivSave, ImageView nextStep, ImageView previousStep, RecyclerView rvColor, SeekBar sbPaintWidth) {
        // Hands the component, root and local field count to ViewDataBinding first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
        this.drawingView = drawingView;
        this.flPaint = flPaint;
        this.ivBack = ivBack;
        this.ivContrast = ivContrast;
        this.ivOriginal = ivOriginal;
        this.ivPaintImage = ivPaintImage;
        this.ivSave = ivSave;
        this.nextStep = nextStep;
        this.previousStep = previousStep;
        this.rvColor = rvColor;
        this.sbPaintWidth = sbPaintWidth;
    }
}
