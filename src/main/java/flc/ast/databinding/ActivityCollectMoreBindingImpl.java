/*
 * Connects a layout with a LinearLayout root and six views with ids to ActivityCollectMoreBinding.
 * mapBindings fills a seven-slot array through sViewsWithIds, and the private constructor casts
 * the slots into the superclass. invalidateAll then marks one pending pass. The layout declares no
 * variables, so executeBindings only resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import sadw.qweh.wpeq.R;

public class ActivityCollectMoreBindingImpl extends ActivityCollectMoreBinding  {

    /**
     * Slot 0 belongs to the root and the ids fill slots 1 to 6. For example, the container5 view
     * is found at bindings[6].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.container1, 3);
        sViewsWithIds.put(R.id.rvRecord, 4);
        sViewsWithIds.put(R.id.tvNone, 5);
        sViewsWithIds.put(R.id.container5, 6);
    }

    public ActivityCollectMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityCollectMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass constructor: bindings[3] (container1) comes
        // before bindings[6] (container5), and the superclass keeps the second one as container.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only sets the flag to zero. After that,
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
