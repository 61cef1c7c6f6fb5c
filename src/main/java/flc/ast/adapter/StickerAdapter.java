/*
 * Shows StickerIcon items in item_sticker cells through one provider. convert sets each cell's
 * image from the icon's drawable resource id, so every item needs a valid resource id.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import bean.StickerIcon;

/**
 * Sticker grid showing each sticker drawable.
 */
public class StickerAdapter extends StkProviderMultiAdapter<StickerIcon> {
    public StickerAdapter() {
        addItemProvider(new StickerItemProvider());
    }

    public class StickerItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StickerIcon item = (StickerIcon) data;
            // setImageResource decodes the drawable on the UI thread, unlike the Glide loads used
            // by the other adapters.
            helper.setImageResource(R.id.ivStickerItemImg, item.getResId());
        }
    }
}
