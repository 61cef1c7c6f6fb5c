/*
 * Binds a list of ImageBean items to RecyclerView rows. One item provider, registered in the
 * constructor, inflates the bottom-picture layout for view type 1. It loads each bean's image
 * string into that row's rounded image view with Glide.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImageBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class BottomImageAdapter extends StkProviderMultiAdapter<ImageBean> {
    public BottomImageAdapter() {
        addItemProvider(new BottomImageItemProvider());
    }

    public class BottomImageItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bottom_picture;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            ImageBean bean = (ImageBean) o;
            RoundImageView ivImg = baseViewHolder.getView(R.id.ivSelectPicImg);
            // Only the image string is read here, so the bean's pos and selected flag have no
            // effect on how the row looks.
            Glide.with(context).load(bean.getImage()).into(ivImg);
        }
    }
}
