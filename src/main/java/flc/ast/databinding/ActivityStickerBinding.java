/*
 * Holds final, non-null references to seven views: two StkRelativeLayouts, an ImageViewTouch, a
 * StickerView, a StkRecycleView and two ImageViews. A concrete subclass locates them in the
 * inflated layout and passes them to the constructor, after which they stay fixed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityStickerBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivStickerBack;
    @NonNull
    public final ImageView ivStickerSave;
    @NonNull
    public final StickerView ivStickerView;
    @NonNull
    public final StkRelativeLayout rlStickerSaveView;
    @NonNull
    public final StkRecycleView rvStickerList;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then assigns
     * the views by position. Because container and rlStickerSaveView are both StkRelativeLayout,
     * they would silently swap if a caller reversed them.
     */
    public ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivStickerBack, ImageView ivStickerSave, StickerView ivStickerView, StkRelativeLayout rlStickerSaveView, StkRecycleView rvStickerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageViewTouch = imageViewTouch;
        this.ivStickerBack = ivStickerBack;
        this.ivStickerSave = ivStickerSave;
        this.ivStickerView = ivStickerView;
        this.rlStickerSaveView = rlStickerSaveView;
        this.rvStickerList = rvStickerList;
    }
}
