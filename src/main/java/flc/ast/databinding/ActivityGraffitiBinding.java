/*
 * Abstract binding base for the graffiti screen. The constructor renames several incoming views as
 * it stores them. For instance, container becomes event1Container, imageViewTouch becomes
 * ivGraffitiImg, myDrawingView becomes graffitiDrawingView and rlGraffitiSaveView becomes
 * graffitiContainer.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the graffiti screen views; each field is set once in the constructor.
 */
public abstract class ActivityGraffitiBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout event1Container;
  @NonNull
  public final ImageViewTouch ivGraffitiImg;
  @NonNull
  public final ImageView ivGraffitiBack;
  @NonNull
  public final ImageView ivGraffitiBrush;
  @NonNull
  public final ImageView ivGraffitiEraser;
  @NonNull
  public final ImageView ivGraffitiSave;
  @NonNull
  public final DrawingView graffitiDrawingView;
  @NonNull
  public final StkRelativeLayout graffitiContainer;
  @NonNull
  public final StkRecycleView rvGraffitiColor;
  @NonNull
  public final SeekBar sbGraffitiBrush;
  @NonNull
  public final SeekBar sbGraffitiEraser;
  /**
   * Parameters of the same type sit side by side, such as the four ImageViews and the two
   * SeekBars. A caller that swaps them still compiles, and could wire the brush bar into the
   * eraser field.
   */
  public ActivityGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivGraffitiBack,
      ImageView ivGraffitiBrush, ImageView ivGraffitiEraser, ImageView ivGraffitiSave,
      DrawingView myDrawingView, StkRelativeLayout rlGraffitiSaveView, StkRecycleView rvColorList,
      SeekBar sbBrush, SeekBar sbEraser) {
    // Runs before the fields are set, giving ViewDataBinding its component, root and local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = container;
    this.ivGraffitiImg = imageViewTouch;
    this.ivGraffitiBack = ivGraffitiBack;
    this.ivGraffitiBrush = ivGraffitiBrush;
    this.ivGraffitiEraser = ivGraffitiEraser;
    this.ivGraffitiSave = ivGraffitiSave;
    this.graffitiDrawingView = myDrawingView;
    this.graffitiContainer = rlGraffitiSaveView;
    this.rvGraffitiColor = rvColorList;
    this.sbGraffitiBrush = sbBrush;
    this.sbGraffitiEraser = sbEraser;
  }
}
