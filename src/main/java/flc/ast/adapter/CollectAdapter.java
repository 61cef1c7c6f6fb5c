/*
 * Shows CollectBean entries as list rows. The constructor registers one provider for view type 1,
 * whose convert casts each item, loads or clears the picture, and fills the name and description
 * text views from the bean.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class CollectAdapter extends StkProviderMultiAdapter<CollectBean> {
    public CollectAdapter() {
        addItemProvider(new CollectItemProvider());
    }

    public class CollectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_collect;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // The cast relies on every item being a CollectBean, which the adapter's type
            // parameter enforces for items added through it.
            CollectBean bean = (CollectBean) o;
            // A null bitmap path skips the Glide load and clears the row's image, so a recycled
            // row does not keep the picture it last showed.
            RoundImageView ivImage = baseViewHolder.getView(R.id.ivImage);
            if (null != bean.getBitmap()) {
                Glide.with(context).load(bean.getBitmap()).into(ivImage);
            } else {
                Glide.with(context).clear(ivImage);
            }
            // The bean's score is not shown; only the name and description reach the row's two
            // text views.
            baseViewHolder.setText(R.id.ivName, bean.getName());
            baseViewHolder.setText(R.id.ivContent, bean.getDesc());
        }
    }
}
