/*
 * Single OnClickListener that routes a click to one of seven handlers, chosen by the constructor
 * used. Each constructor stores two collaborators and a kind tag, and onClick casts them back
 * according to that tag. Kind 0 switches the selected entry of a JzvdStd's source and recolours a
 * LinearLayout of TextViews to match. Kind 1 turns an adapter position into a data item and hands
 * that item to its binder. The remaining kinds pass both objects and the clicked view to static
 * helpers.
 */
package app.click;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.f_2;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.utils.StkPermissionHelper;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Tag from 0 to 6, set only by the constructors; their order does not follow the tag numbers,
     * and the default branch of onClick serves tag 6.
     */
    public final int kind;
    /**
     * Both collaborators are held as Object so one class can serve every pairing; each cast in
     * onClick relies on kind matching the constructor that stored them.
     */
    public final Object first;
    public final Object second;

    public DispatchClickListener(BaseViewHolder first, BaseProviderMultiAdapter second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    public DispatchClickListener(JzvdStd first, LinearLayout second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public DispatchClickListener(BannerAdapter first, RecyclerView.ViewHolder second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    public DispatchClickListener(MultiItemTypeAdapter first, ViewHolder second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public DispatchClickListener(Activity first, f_2.a.a_2 second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    public DispatchClickListener(BaseTabFragmentHomeActivity first, BaseTabFragmentHomeActivity.FragmentViewBinder second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public DispatchClickListener(BaseViewHolder first, BaseBinderAdapter second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                JzvdStd first = (JzvdStd) this.first;
                LinearLayout second = (LinearLayout) this.second;
                // The clicked view's tag must hold an Integer; a missing tag fails on unboxing
                // with a NullPointerException.
                int selectedIndex = (Integer) view.getTag();
                PlayerSource source = first.c;
                source.index = selectedIndex;
                // The position is read before p() runs, so g receives the value from just before
                // the switch.
                long currentPositionWhenPlaying = first.getCurrentPositionWhenPlaying();
                first.c = source;
                first.g = currentPositionWhenPlaying;
                first.p();
                first.f0.setText(source.title);
                first.m0.setText(first.c.currentKey().toString());
                // highlight the selected entry, reset the others to white
                for (int i = 0; i < second.getChildCount(); i++) {
                    TextView child;
                    String color;
                    // Compares against the index set above. For example, with three children and
                    // index 1, child 1 gets #fff85959 and children 0 and 2 get white. Every child
                    // must be a TextView or the cast throws.
                    if (i == first.c.index) {
                        child = (TextView) second.getChildAt(i);
                        color = "#fff85959";
                    } else {
                        child = (TextView) second.getChildAt(i);
                        color = "#ffffff";
                    }
                    child.setTextColor(Color.parseColor(color));
                }
                PopupWindow popup = first.n0;
                if (popup != null) {
                    popup.dismiss();
                }
                break;
            }
            case 1: {
                BaseViewHolder first = (BaseViewHolder) this.first;
                BaseBinderAdapter second = (BaseBinderAdapter) this.second;
                int bindingAdapterPosition = first.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned for a holder that is not bound, so such
                // a click is ignored.
                if (bindingAdapterPosition != -1) {
                    // Header rows come before the data, so they are subtracted: adapter position 3
                    // with one header gives data index 2.
                    int position = bindingAdapterPosition - second.getHeaderLayoutCount();
                    BaseItemBinder binder = second.f(first.getItemViewType());
                    // Looks the item up through a null-returning helper so a position outside the
                    // data list does not throw; the item's binder then handles the click.
                    if (collections.ListUtils.getOrNull(second.getData(), position) != null) {
                        binder.onClick(first, view, second.getData().get(position), position);
                    }
                }
                break;
            }
            // Kinds 2 to 6 do no work here; they pass both stored objects and the clicked view to
            // a static helper that handles the click.
            case 2: {
                BaseViewHolder first = (BaseViewHolder) this.first;
                BaseProviderMultiAdapter second = (BaseProviderMultiAdapter) this.second;
                BaseProviderMultiAdapter.i(first, second, view);
                break;
            }
            case 3: {
                MultiItemTypeAdapter first = (MultiItemTypeAdapter) this.first;
                ViewHolder second = (ViewHolder) this.second;
                MultiItemTypeAdapter.c(first, second, view);
                break;
            }
            case 4: {
                BannerAdapter first = (BannerAdapter) this.first;
                RecyclerView.ViewHolder second = (RecyclerView.ViewHolder) this.second;
                BannerAdapter.b(first, second, view);
                break;
            }
            case 5: {
                BaseTabFragmentHomeActivity first = (BaseTabFragmentHomeActivity) this.first;
                BaseTabFragmentHomeActivity.FragmentViewBinder second = (BaseTabFragmentHomeActivity.FragmentViewBinder) this.second;
                BaseTabFragmentHomeActivity.onFragmentViewClick(first, second, view);
                break;
            }
            default: {
                // Reached only for kind 6, because every other tag has its own case.
                StkPermissionHelper.toAppDetailSetting((Activity) this.first, (f_2.a.a_2) this.second, view);
                break;
            }
        }
    }
}
