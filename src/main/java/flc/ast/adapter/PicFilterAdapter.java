/*
 * Displays filter choices from FilterBean items, each row loading the filter icon with Glide and
 * setting the filter name. The row at position 0 hides its name label and both selector views
 * regardless of the bean. Every other row shows the name, shows the selector views only when the
 * bean is selected, and colours the name label from a five-colour cycle keyed on the position.
 */
package flc.ast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FilterBean;

import sadw.qweh.wpeq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicFilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public PicFilterAdapter() {
        super(1);
        addItemProvider(new PicFilterItemProvider());
    }

    public class PicFilterItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            FilterBean bean = (FilterBean) o;
            ImageView imageView = baseViewHolder.getView(R.id.ivPicFilterShowImage);
            // The icon is loaded for every row, position 0 included, so that row still shows its
            // picture with no label.
            Glide.with(getContext()).load(bean.getFilterIcon()).into(imageView);
            baseViewHolder.setText(R.id.tvPicFilterName, bean.getFilterName());
            int pos = baseViewHolder.getBindingAdapterPosition();

            if (pos == 0) {
                baseViewHolder.setGone(R.id.tvPicFilterName, true);
                baseViewHolder.setGone(R.id.ivPicFilterSelector, true);
                baseViewHolder.setGone(R.id.ivSelectPicImg, true);

            } else {
                // Each branch sets all three views explicitly, so a recycled holder that last
                // showed position 0 gets its name label back, and one that was selected loses its
                // marks.
                baseViewHolder.setGone(R.id.tvPicFilterName, false);
                baseViewHolder.setGone(R.id.ivPicFilterSelector, !bean.isSelected());
                baseViewHolder.setGone(R.id.ivSelectPicImg, !bean.isSelected());
                TextView textView= baseViewHolder.getView(R.id.tvPicFilterName);
                // Worked example: pos % 5 maps positions 1, 2, 3 and 4 to filter1 through filter4
                // and position 5 (remainder 0) to filter5. Position 6 starts over with filter1, so
                // the label colours repeat every five rows.
                int remainder=pos % 5;
                if(remainder==1){
                    textView.setBackgroundColor(ContextCompat.getColor(context,R.color.filter1));
                }else if(remainder==2){
                    textView.setBackgroundColor(ContextCompat.getColor(context,R.color.filter2));

                }else if(remainder==3){
                    textView.setBackgroundColor(ContextCompat.getColor(context,R.color.filter3));

                } else if (remainder==4) {
                    textView.setBackgroundColor(ContextCompat.getColor(context,R.color.filter4));

                }
               else {
                    textView.setBackgroundColor(ContextCompat.getColor(context,R.color.filter5));

                }
            }
        }
    }
}
