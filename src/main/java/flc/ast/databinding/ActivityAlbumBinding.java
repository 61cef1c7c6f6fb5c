/*
 * Holds typed, non-null references to a layout's views: two StkRelativeLayout containers, back and
 * more icons, a clear-action container, a recycler list and three text views. The implementation
 * class finds the views by id and passes them into the constructor, which stores each one once in
 * a final field. The base ViewDataBinding keeps the root and the local-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAlbumBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final StkRelativeLayout container5;
  @NonNull
  public final ImageView ivAlbumBack;
  @NonNull
  public final ImageView ivAlbumMore;
  @NonNull
  public final StkRelativeLayout rlAlbumClearView;
  @NonNull
  public final StkRecycleView rvAlbumList;
  @NonNull
  public final TextView tvAlbumCancel;
  @NonNull
  public final TextView tvAlbumNoData;
  @NonNull
  public final TextView tvAlbumTitle;
  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, StkRelativeLayout secondContainer, ImageView backButton,
      ImageView moreButton, StkRelativeLayout clearView, StkRecycleView albumList,
      TextView cancelText, TextView noDataText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // container5 receives the secondContainer argument; the parameter order here must match the
    // order in which ActivityAlbumBindingImpl passes its bindings slots.
    this.container5 = secondContainer;
    this.ivAlbumBack = backButton;
    this.ivAlbumMore = moreButton;
    this.rlAlbumClearView = clearView;
    this.rvAlbumList = albumList;
    this.tvAlbumCancel = cancelText;
    this.tvAlbumNoData = noDataText;
    this.tvAlbumTitle = titleText;
  }
}
