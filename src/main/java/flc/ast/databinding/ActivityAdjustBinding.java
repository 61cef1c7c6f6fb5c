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
 * Holds the adjust screen views under the letters AdjustActivity reads; myDrawingView and
 * rlGraffitiSaveView are taken by the constructor but kept in no field.
 */
public abstract class ActivityAdjustBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout a;
  @NonNull
  public final ImageViewTouch b;
  @NonNull
  public final ImageView c;
  @NonNull
  public final ImageView d;
  @NonNull
  public final SeekBar e;
  @NonNull
  public final SeekBar f;
  @NonNull
  public final SeekBar g;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView i;
  @NonNull
  public final TextView j;
  @NonNull
  public final TextView k;
  @NonNull
  public final TextView l;
  @NonNull
  public final TextView m;
  public ActivityAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivAdjustBack,
      ImageView ivAdjustSave, DrawingView myDrawingView, StkRelativeLayout rlGraffitiSaveView,
      SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbSaturation, TextView tvBrightness,
      TextView tvBrightnessSel, TextView tvContrast, TextView tvContrastSel,
      TextView tvSaturation, TextView tvSaturationSel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = container;
    this.b = imageViewTouch;
    this.c = ivAdjustBack;
    this.d = ivAdjustSave;
    this.e = sbBrightness;
    this.f = sbContrast;
    this.g = sbSaturation;
    this.h = tvBrightness;
    this.i = tvBrightnessSel;
    this.j = tvContrast;
    this.k = tvContrastSel;
    this.l = tvSaturation;
    this.m = tvSaturationSel;
  }
}
