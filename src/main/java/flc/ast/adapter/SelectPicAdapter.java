/*
 * Builds a nested list. Each PhoneAlbumBean row sets its date text and fills an inner RecyclerView
 * with that group's pictures through ImageChildAdapter. The inner adapter and its grid layout
 * manager are created once per row view and reused when the row is bound again.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * One row per date group: the date header and a three-column grid of its pictures. Item clicks of
 * the grid go to this adapter's item click listener with the ImageChildAdapter and its position.
 */
public class SelectPicAdapter extends StkProviderMultiAdapter<PhoneAlbumBean> {
    public SelectPicAdapter() {
        addItemProvider(new SelectPicItemProvider());
    }

    public class SelectPicItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            PhoneAlbumBean bean = (PhoneAlbumBean) data;
            helper.setText(R.id.tvSelectPicTime, bean.getTime());
            RecyclerView recyclerView = helper.getView(R.id.rvSelectPicList);
            ImageChildAdapter childAdapter;
            // A recycled row already holds a child adapter, so rebinding only swaps its list
            // instead of rebuilding the layout manager and adapter.
            if (recyclerView.getAdapter() instanceof ImageChildAdapter) {
                childAdapter = (ImageChildAdapter) recyclerView.getAdapter();
            } else {
                childAdapter = new ImageChildAdapter();
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerView.setAdapter(childAdapter);
            }
            // Reassigned on every bind, so a listener set on this adapter after rows were first
            // bound still reaches the children once they bind again.
            childAdapter.setOnItemClickListener(SelectPicAdapter.this.getOnItemClickListener());
            // setList replaces the inner grid's contents with this group's pictures.
            childAdapter.setList(bean.getClassBeanList());
        }
    }
}
