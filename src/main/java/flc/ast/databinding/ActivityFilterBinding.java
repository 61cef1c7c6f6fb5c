/*
 * Abstract binding base for the filter screen. The subclass passes the container, zoomable image,
 * back and save buttons, and filter list in constructor order, and each is kept in a final public
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the filter screen views; each field is set once in the constructor.
 */
public abstract class ActivityFilterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final ImageViewTouch imageView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView saveButton;
  @NonNull
  public final StkRecycleView filterList;
  /**
   * backButton and saveButton are both ImageView and sit next to each other, so swapping them in a
   * call compiles but swaps the buttons.
   */
  public ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageViewTouch imageView, ImageView backButton,
      ImageView saveButton, StkRecycleView filterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.filterList = filterList;
  }
}
