// Stand-in for the maker's SDK adapter base stark.common.basic.adaptermutil.StkProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/** Multi-provider adapter whose data items all use the provider of view type 1. */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
        super(null);
    }

    /** spanCount: items per row of the grid; every row here is a data row, so nothing else needs it. */
    public StkProviderMultiAdapter(int spanCount) {
        this();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The data items (there are no placeholder rows in the list). */
    public List<T> getValidData() {
        return getData();
    }
}
