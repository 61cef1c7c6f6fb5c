/*
 * Holds final, non-null references to nine views: two StkRelativeLayouts, an EditText, an
 * ImageViewTouch, a TextStickerView, a StkRecycleView and three ImageViews. A concrete subclass
 * finds them in the inflated layout and supplies them through the constructor, so screen code can
 * read and wire them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTextBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivTextBack;
    @NonNull
    public final ImageView ivTextSave;
    @NonNull
    public final ImageView ivTextShow;
    @NonNull
    public final StkRelativeLayout rlTextSaveView;
    @NonNull
    public final StkRecycleView rvColorList;
    @NonNull
    public final TextStickerView txtStickerView;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores the views by position.
     * ivTextBack, ivTextSave and ivTextShow share the ImageView type, so a wrong order still
     * compiles but binds the wrong view.
     */
    public ActivityTextBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, EditText etText, ImageViewTouch imageViewTouch, ImageView ivTextBack, ImageView ivTextSave, ImageView ivTextShow, StkRelativeLayout rlTextSaveView, StkRecycleView rvColorList, TextStickerView txtStickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etText = etText;
        this.imageViewTouch = imageViewTouch;
        this.ivTextBack = ivTextBack;
        this.ivTextSave = ivTextSave;
        this.ivTextShow = ivTextShow;
        this.rlTextSaveView = rlTextSaveView;
        this.rvColorList = rvColorList;
        this.txtStickerView = txtStickerView;
    }
}
