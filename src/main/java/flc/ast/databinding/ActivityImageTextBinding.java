/*
 * Keeps seven views of one inflated layout in final fields that the constructor sets once. Among
 * them are an EditText, a RecyclerView, and two views from the com.stark.imgedit library: an
 * ImageViewTouch and a TextStickerView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Views of the picture-text screen.
 */
public abstract class ActivityImageTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container1;
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageViewTouch ivPicTextImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final TextStickerView txtStickerView;

    /**
     * Fields take the arguments in declaration order. Only ivBack and ivSave share the type
     * ImageView, so swapping those two would still compile.
     */
    public ActivityImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container1, EditText etText, ImageView ivBack, ImageViewTouch ivPicTextImage, ImageView ivSave, RecyclerView rvColor, TextStickerView txtStickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container1 = container1;
        this.etText = etText;
        this.ivBack = ivBack;
        this.ivPicTextImage = ivPicTextImage;
        this.ivSave = ivSave;
        this.rvColor = rvColor;
        this.txtStickerView = txtStickerView;
    }
}
