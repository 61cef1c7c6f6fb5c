package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the join screen; the letters follow the id order.
 */
public abstract class ActivityImageSplitBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;

    public ActivityImageSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container1, ImageView ivBack, ImageView ivImage1, ImageView ivImage2, ImageView ivPicSplitImage, ImageView ivSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = container1;
        this.b = ivBack;
        this.c = ivImage1;
        this.d = ivImage2;
        this.e = ivPicSplitImage;
        this.f = ivSave;
    }
}
