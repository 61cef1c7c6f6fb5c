/*
 * Binds Album items into item_album cells through the one provider registered in the constructor.
 * convert decides for each item whether it is the add tile, then sets the name and picture count.
 * It loads the first path as the cover with Glide, or clears the cover.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import bean.Album;

/**
 * Album tiles: cover (first picture), name and picture count; an album with an empty id is the
 * "add album" tile.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<Album> {
    public AlbumAdapter() {
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            Album item = (Album) data;
            ImageView cover = helper.getView(R.id.ivAlbumItemCover);
            // The add tile is marked by the id, not the name, so a real album must have a
            // non-empty id.
            boolean isAdd = TextUtils.isEmpty(item.id);
            helper.getView(R.id.tvAlbumItemAdd).setVisibility(isAdd ? View.VISIBLE : View.GONE);
            helper.getView(R.id.tvAlbumItemCount).setVisibility(isAdd ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tvAlbumItemName, item.name);
            // A null paths list counts as zero. Three paths show "3"; null shows "0". For the add
            // tile the count is still set, only hidden.
            int count = item.paths == null ? 0 : item.paths.size();
            helper.setText(R.id.tvAlbumItemCount, String.valueOf(count));
            if (!isAdd && count > 0) {
                Glide.with(getContext()).load(item.paths.get(0)).into(cover);
            } else {
                // Cells are recycled, so the Glide request and drawable must be cleared. Otherwise
                // an add tile or an empty album could keep the previous album's cover, or receive
                // a load that finishes late.
                Glide.with(getContext()).clear(cover);
                cover.setImageDrawable(null);
            }
        }
    }
}
