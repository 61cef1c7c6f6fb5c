/*
 * Binds ImageRecordBean entries into item_record cells through one provider. convert only loads
 * getPath into the cell's image view with Glide.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImageRecordBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Saved edit records, each shown by its result image.
 */
public class RecordAdapter extends StkProviderMultiAdapter<ImageRecordBean> {
    public RecordAdapter() {
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ImageRecordBean bean = (ImageRecordBean) data;
            // Glide's into replaces any request still pending on a recycled view, so a cell
            // scrolled into reuse does not keep loading the previous record's image.
            Glide.with(getContext()).load(bean.getPath()).into((ImageView) helper.getView(R.id.ivRecordItemImg));
        }
    }
}
