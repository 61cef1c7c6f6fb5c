/*
 * Abstract data-binding base for the camera result screen. The constructor stores the passed views
 * in final public fields under names that differ from its parameters. For example,
 * ivShotResultImage becomes ivPhoto and tvBannerDes becomes tvContent.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base binding for the camera-result layout; tvTitle is received but kept in no field.
 */
public abstract class ActivityCameraResultBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivFh;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final RoundImageView ivPhoto;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvCopy;

    /**
     * The subclass calls by position, so the renamed fields do not matter there. The nine view
     * parameters must keep their order, with container1 stored as container.
     */
    public ActivityCameraResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container1, ImageView ivFh, ImageView ivLike, RoundImageView ivShotResultImage,
        TextView tvBannerDes, TextView tvBannerName, TextView tvBannerScore, TextView tvCopy,
        TextView tvTitle) {
        // Passes the binding component, root and local field count on before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
        this.ivFh = ivFh;
        this.ivLike = ivLike;
        this.ivPhoto = ivShotResultImage;
        this.tvContent = tvBannerDes;
        this.tvName = tvBannerName;
        this.tvScore = tvBannerScore;
        this.tvCopy = tvCopy;
    }
}
