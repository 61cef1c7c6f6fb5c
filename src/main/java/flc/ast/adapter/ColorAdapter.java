/*
 * Binds ColorItem swatches into item_color cells through one provider. convert paints the swatch
 * background from the item's colour string and shows the marker only when the item's selected flag
 * is set.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import bean.ColorItem;

/**
 * Colour swatches; the selected swatch shows a marker.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public ColorAdapter() {
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ColorItem item = (ColorItem) data;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every item.color must be a valid colour string such as "#FF0000".
            helper.setBackgroundColor(R.id.vColorItemColor, Color.parseColor(item.color));
            // INVISIBLE rather than GONE keeps the marker's space, so a cell keeps the same size
            // whether it is selected or not.
            helper.getView(R.id.vColorItemSel).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
