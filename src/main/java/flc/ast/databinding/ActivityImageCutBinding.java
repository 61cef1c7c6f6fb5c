/*
 * Keeps the views of a layout that pairs a zoomable ImageViewTouch with a CropImageView as final
 * public fields. The others are a RecyclerView, back and save icons, and a RelativeLayout. Each
 * field is set once by the constructor the subclass calls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityImageCutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RecyclerView rvCut;

    public ActivityImageCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container1, CropImageView cropImgView, ImageView ivBack,
        ImageViewTouch ivPicTailorImage, ImageView ivSave, RecyclerView rvCut, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
        // The CropImageView passed in as cropImgView is exposed as cropView.
        this.cropView = cropImgView;
        this.ivBack = ivBack;
        // The ImageViewTouch passed in as ivPicTailorImage is exposed as ivImage.
        this.ivImage = ivPicTailorImage;
        this.ivSave = ivSave;
        this.rvCut = rvCut;
    }
}
