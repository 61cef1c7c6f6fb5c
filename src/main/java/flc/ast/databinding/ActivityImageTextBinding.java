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
 * Views of the picture-text screen; the letters follow the id order.
 */
public abstract class ActivityImageTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final EditText b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageViewTouch d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final RecyclerView f;
    @NonNull
    public final TextStickerView g;

    public ActivityImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container1, EditText etText, ImageView ivBack, ImageViewTouch ivPicTextImage, ImageView ivSave, RecyclerView rvColor, TextStickerView txtStickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container1;
        this.b = etText;
        this.c = ivBack;
        this.d = ivPicTextImage;
        this.e = ivSave;
        this.f = rvColor;
        this.g = txtStickerView;
    }
}
