/*
 * Lists crop ratio choices from RatioItem objects, each row showing the item's text and icon.
 * Selection lives outside the items, in the public selectedPosition field. A row is marked
 * selected when its binding position equals that field, so callers change selectedPosition and
 * then rebind the old and new rows for the marks to move.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.imgedit.model.RatioItem;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicCutAdapter extends StkProviderMultiAdapter<RatioItem> {
    // adapter position of the currently selected ratio item
    public int selectedPosition = 0;

    public PicCutAdapter() {
        super(1);
        addItemProvider(new PicCutItemProvider());
    }

    public class PicCutItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_cut;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            RatioItem ratioItem = (RatioItem) o;
            baseViewHolder.setText(R.id.tvPicTailorName, ratioItem.getText());
            baseViewHolder.setImageResource(R.id.ivPicTailorIcon, ratioItem.getIcon());
            // If the holder is no longer bound this returns RecyclerView.NO_POSITION (-1), which
            // matches no selectedPosition of 0 or more, so such a row shows as unselected.
            int pos = baseViewHolder.getBindingAdapterPosition();
            baseViewHolder.getView(R.id.ivPicTailorIcon).setSelected(pos == selectedPosition);
            baseViewHolder.getView(R.id.tvPicTailorName).setSelected(pos == selectedPosition);
        }
    }
}
