/*
 * Lists photo entries (PhoneAlbumBean.ClassBean) as selectable thumbnails. The constructor passes
 * 3 to the base adapter, registers an empty provider built with 136 and then the child item
 * provider, and refreshes. Each bound row keeps its bean as the view tag, loads the path with
 * Glide and picks one of two selector drawables from the selected flag.
 */
package flc.ast.adapter;


import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ImageChildAdapter extends StkProviderMultiAdapter<PhoneAlbumBean.ClassBean> {
    public ImageChildAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<PhoneAlbumBean.ClassBean>(136));
        addItemProvider(new ImageChildItemProvider());
        notifyDataSetChanged();
    }

    public class ImageChildItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_child;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            PhoneAlbumBean.ClassBean bean = (PhoneAlbumBean.ClassBean) o;
            // Storing the bean as the row view's tag lets code that holds only the view read back
            // the item it shows.
            baseViewHolder.itemView.setTag(bean);
            RoundImageView ivImg = baseViewHolder.getView(R.id.ivSelectPicImg);
            Glide.with(getContext()).load(bean.getPath()).into(ivImg);
            // Both the selected state and the drawable follow isSelected, so flipping the flag and
            // rebinding the row switches the selector icon.
            baseViewHolder.getView(R.id.ivSelectPicSelector).setSelected(bean.isSelected());
            baseViewHolder.setImageResource(R.id.ivSelectPicSelector, bean.isSelected() ? R.drawable.xz : R.drawable.awxz);
        }
    }
}
