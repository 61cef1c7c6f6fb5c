/*
 * Keeps the views of a layout with a zoomable ImageViewTouch as final public fields. The other
 * views are three seek bars with a text label each, back, compare and save icons, and a
 * RelativeLayout. The subclass constructor passes every view once, and several are renamed on the
 * way in, so a field name can differ from the id of the view it holds.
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

public abstract class ActivityImageColorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCompare;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final AppCompatSeekBar sbBrightness;
    @NonNull
    public final AppCompatSeekBar sbSaturation;
    @NonNull
    public final AppCompatSeekBar sbContrast;
    @NonNull
    public final TextView tvTintBrightness;
    @NonNull
    public final TextView tvTintContrast;
    @NonNull
    public final TextView tvTintSaturation;

    public ActivityImageColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container1, StkFrameLayout flBack, ImageView ivBack, ImageView ivContrast,
        ImageViewTouch ivPicColorImage, ImageView ivSave, AppCompatSeekBar seekBar1,
        AppCompatSeekBar seekBar2, AppCompatSeekBar seekBar3, TextView tvTintBrightness,
        TextView tvTintContrast, TextView tvTintSaturation, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
        this.ivBack = ivBack;
        // The icon passed in as ivContrast is stored as ivCompare.
        this.ivCompare = ivContrast;
        // The ImageViewTouch passed in as ivPicColorImage is exposed as ivImage.
        this.ivImage = ivPicColorImage;
        this.ivSave = ivSave;
        // The seek bars are matched by position: seekBar1 goes to sbBrightness, seekBar2 to
        // sbSaturation and seekBar3 to sbContrast. Reordering these parameters would point each
        // field at a different bar.
        this.sbBrightness = seekBar1;
        this.sbSaturation = seekBar2;
        this.sbContrast = seekBar3;
        // The three labels keep their argument names, so only the parameter position decides which
        // view each field gets.
        this.tvTintBrightness = tvTintBrightness;
        this.tvTintContrast = tvTintContrast;
        this.tvTintSaturation = tvTintSaturation;
    }
}
