/*
 * Shows MosaicItem entries as image tiles from item_mosaic, with a selection marker on the chosen
 * tile. Two providers are registered, and MosaicItemProvider handles view type 1 and fills each
 * row in convert from the item's imageRes and selected fields.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import v2.MosaicItem;

public class MosaicAdapter extends StkProviderMultiAdapter<MosaicItem> {
    public MosaicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(55));
        addItemProvider(new MosaicItemProvider());
    }

    public class MosaicItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_mosaic;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MosaicItem item = (MosaicItem) data;
            helper.setImageResource(R.id.ivMosaicItemImg, item.imageRes);
            // The marker is set on every bind, either shown or removed from layout, so a recycled
            // row never keeps the previous item's marker.
            helper.getView(R.id.tvMosaicItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
