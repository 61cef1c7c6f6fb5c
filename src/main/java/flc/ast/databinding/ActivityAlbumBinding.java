package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the album screen views; each field is set once in the constructor from the generated
 * implementation.
 */
public abstract class ActivityAlbumBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout a;
  @NonNull
  public final StkRelativeLayout b;
  @NonNull
  public final ImageView c;
  @NonNull
  public final ImageView d;
  @NonNull
  public final StkRelativeLayout e;
  @NonNull
  public final StkRecycleView f;
  @NonNull
  public final TextView g;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView i;
  /**
   * Argument order must match the order the implementation passes bindings in, since several
   * parameters share a type and a swap would go unnoticed.
   */
  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, StkRelativeLayout secondContainer, ImageView backButton,
      ImageView moreButton, StkRelativeLayout clearView, StkRecycleView albumList,
      TextView cancelText, TextView noDataText, TextView titleText) {
    // The superclass has to receive the component, root and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = container;
    this.b = secondContainer;
    this.c = backButton;
    this.d = moreButton;
    this.e = clearView;
    this.f = albumList;
    this.g = cancelText;
    this.h = noDataText;
    this.i = titleText;
  }
}
