/*
 * Displays PictureItem entries as thumbnails that Glide loads from each item's path, optionally
 * with a per-item selection icon. The adapter's public selectMode flag decides whether the icon is
 * drawn at all. The inner PictureItemProvider reads that flag each time a row is bound, so the
 * flag and item.selected together decide what a row shows.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.PictureItem;

public class PictureAdapter extends StkProviderMultiAdapter<PictureItem> {
    public PictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new PictureItemProvider());
    }

    // When set, each item shows its selection marker
    public boolean selectMode = false;

    public class PictureItemProvider extends BaseItemProvider {

        @Override
        public int getLayoutId() {
            return R.layout.item_picture;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            PictureItem item = (PictureItem) data;
            // Glide loads the image off the main thread and places it into the row's ImageView,
            // replacing any earlier request made on that view by a recycled row.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivPictureItemImg));
            // This flag is read only at bind time, so after selectMode changes, rows already on
            // screen keep their old look until they are bound again.
            if (selectMode) {
                helper.getView(R.id.ivPictureItemSel).setVisibility(View.VISIBLE);
                // Picks one of two drawables by item.selected; the icon is made visible first so
                // the chosen image is actually seen.
                helper.setImageResource(R.id.ivPictureItemSel, item.selected ? R.drawable.xuanhzong1 : R.drawable.weixuanzhong1);
            } else {
                helper.getView(R.id.ivPictureItemSel).setVisibility(View.GONE);
            }
        }
    }
}
