/*
 * Holds nineteen views of one inflated layout in final fields that the constructor fills once: one
 * RelativeLayout, four ImageViews, four LinearLayouts and ten TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the visual function screen; one option panel per function.
 */
public abstract class ActivityVisualFuncBinding extends ViewDataBinding {
    /**
     * Filled from the constructor's container argument, which the subclass takes from the view
     * with id container.
     */
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final LinearLayout llAge;
    @NonNull
    public final LinearLayout llBeauty;
    @NonNull
    public final LinearLayout llEnhance;
    @NonNull
    public final LinearLayout llOpen;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final ImageView touchView;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCloseAge;
    @NonNull
    public final TextView tvCloseBeauty;
    @NonNull
    public final TextView tvCloseEnhance;
    @NonNull
    public final TextView tvFuncName;
    @NonNull
    public final TextView tvOld;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvOpenBeauty;
    @NonNull
    public final TextView tvOpenEnhance;
    @NonNull
    public final TextView tvYoung;

    /**
     * Arguments are matched to fields by position only. There are four LinearLayouts, four
     * ImageViews and ten TextViews, so reordering arguments of the same type still compiles but
     * points fields such as tvOpen or tvClose at the wrong view. The order must match the subclass
     * casts of slots 1 through 19.
     */
    public ActivityVisualFuncBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ImageView ivBack, ImageView ivSave, LinearLayout llAge, LinearLayout llBeauty, LinearLayout llEnhance, LinearLayout llOpen, ImageView photo, ImageView touchView, TextView tvClose, TextView tvCloseAge, TextView tvCloseBeauty, TextView tvCloseEnhance, TextView tvFuncName, TextView tvOld, TextView tvOpen, TextView tvOpenBeauty, TextView tvOpenEnhance, TextView tvYoung) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = container;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.llAge = llAge;
        this.llBeauty = llBeauty;
        this.llEnhance = llEnhance;
        this.llOpen = llOpen;
        this.photo = photo;
        this.touchView = touchView;
        this.tvClose = tvClose;
        this.tvCloseAge = tvCloseAge;
        this.tvCloseBeauty = tvCloseBeauty;
        this.tvCloseEnhance = tvCloseEnhance;
        this.tvFuncName = tvFuncName;
        this.tvOld = tvOld;
        this.tvOpen = tvOpen;
        this.tvOpenBeauty = tvOpenBeauty;
        this.tvOpenEnhance = tvOpenEnhance;
        this.tvYoung = tvYoung;
    }
}
