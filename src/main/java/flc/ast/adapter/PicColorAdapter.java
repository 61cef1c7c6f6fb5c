/*
 * Shows colour swatches from TextBean items. Each bound row paints its background with the bean's
 * text colour and shows the selector mark only while the bean is selected.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TextBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicColorAdapter extends StkProviderMultiAdapter<TextBean> {
    public PicColorAdapter() {
        super(1);
        addItemProvider(new PicColorItemProvider());
    }

    public class PicColorItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_color;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            TextBean bean = (TextBean) o;
            // Color.parseColor throws for a string it cannot parse, so every bean must carry a
            // colour string such as "#RRGGBB" or a colour name it accepts.
            baseViewHolder.setBackgroundColor(R.id.rlPicPaintBg, Color.parseColor(bean.getTextColor()));
            baseViewHolder.setVisible(R.id.ivPicPaintSelector, bean.isSelected());
        }
    }
}
