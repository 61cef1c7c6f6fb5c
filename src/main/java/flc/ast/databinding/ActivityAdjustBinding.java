/*
 * Abstract data-binding base for the adjust screen. A subclass passes the inflated views to the
 * constructor, which stores them in final public fields for the activity to read. They include the
 * zoomable image, back and save buttons, and brightness, contrast and saturation seek bars, each
 * with two text views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the adjust screen views; myDrawingView and rlGraffitiSaveView are taken by the constructor but kept in no field.
 */
public abstract class ActivityAdjustBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageViewTouch imageViewTouch;
  @NonNull
  public final ImageView ivAdjustBack;
  @NonNull
  public final ImageView ivAdjustSave;
  @NonNull
  public final SeekBar sbBrightness;
  @NonNull
  public final SeekBar sbContrast;
  @NonNull
  public final SeekBar sbSaturation;
  @NonNull
  public final TextView tvBrightness;
  @NonNull
  public final TextView tvBrightnessSel;
  @NonNull
  public final TextView tvContrast;
  @NonNull
  public final TextView tvContrastSel;
  @NonNull
  public final TextView tvSaturation;
  @NonNull
  public final TextView tvSaturationSel;
  /**
   * Callers pass arguments by position. Many neighbouring parameters share a type, such as the six
   * TextViews, so swapping them still compiles but binds the wrong views.
   */
  public ActivityAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivAdjustBack,
      ImageView ivAdjustSave, DrawingView myDrawingView, StkRelativeLayout rlGraffitiSaveView,
      SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbSaturation, TextView tvBrightness,
      TextView tvBrightnessSel, TextView tvContrast, TextView tvContrastSel,
      TextView tvSaturation, TextView tvSaturationSel) {
    // Must come first. It hands the binding component, root view and count of observed local
    // fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageViewTouch = imageViewTouch;
    this.ivAdjustBack = ivAdjustBack;
    this.ivAdjustSave = ivAdjustSave;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.tvBrightness = tvBrightness;
    this.tvBrightnessSel = tvBrightnessSel;
    this.tvContrast = tvContrast;
    this.tvContrastSel = tvContrastSel;
    this.tvSaturation = tvSaturation;
    this.tvSaturationSel = tvSaturationSel;
  }
}
