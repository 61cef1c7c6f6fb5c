/*
 * Gives typed access to a crop layout's views: a container, a CropImageView, an ImageViewTouch,
 * back and save icons and a recycler list. The constructor takes the views already found by the
 * implementation class and stores each one in a final field after setting up the base binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final CropImageView cropView;
  @NonNull
  public final ImageViewTouch imageView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView saveButton;
  @NonNull
  public final StkRecycleView cutList;
  public ActivityCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, CropImageView cropView, ImageViewTouch imageView,
      ImageView backButton, ImageView saveButton, StkRecycleView cutList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // cropView and imageView are separate typed arguments; ActivityCutBindingImpl passes the
    // cropImgView slot first and the imageViewTouch slot second, so the order here must stay
    // aligned with it.
    this.cropView = cropView;
    this.imageView = imageView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.cutList = cutList;
  }
}
