/*
 * Renders FilterItem entries into item_shot_filter rows in the same way as PictureFilterAdapter,
 * but with its own layout and view ids. ShotFilterItemProvider handles view type 1 and sets each
 * row's image and selection marker in convert.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.FilterItem;

public class ShotFilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public ShotFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new ShotFilterItemProvider());
    }

    public class ShotFilterItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_shot_filter;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FilterItem item = (FilterItem) data;
            helper.setImageResource(R.id.ivShotFilterItemImg, item.imageRes);
            // GONE rather than INVISIBLE takes the marker out of the layout; setting it on every
            // bind keeps recycled rows from showing a stale selection.
            helper.getView(R.id.tvShotFilterItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
