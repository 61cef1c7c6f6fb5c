/*
 * Binds a list of CropRatioItem entries to rows built from item_cut, showing each entry's image
 * and name and marking the selected one. The adapter registers two providers, and CutItemProvider
 * answers for view type 1 and does all the per-row drawing in convert.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.CropRatioItem;

public class CutAdapter extends StkProviderMultiAdapter<CropRatioItem> {
    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new CutItemProvider());
    }

    public class CutItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            CropRatioItem item = (CropRatioItem) data;
            helper.setImageResource(R.id.ivCutItemImg, item.imageRes);
            helper.setText(R.id.tvCutItemName, item.name);
            // Both branches set the marker and the text colour because rows are recycled; leaving
            // either one out would carry the previous item's look into this row.
            if (item.selected) {
                helper.getView(R.id.ivCutItemSel).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tvCutItemName, Color.parseColor("#FFFFFF"));
            } else {
                helper.getView(R.id.ivCutItemSel).setVisibility(View.GONE);
                // #30FFFFFF is white with alpha 0x30, which is 48 of 255 or about 19% opaque, so
                // unselected names appear dimmed.
                helper.setTextColor(R.id.tvCutItemName, Color.parseColor("#30FFFFFF"));
            }
        }
    }
}
