/*
 * Binds a layout holding an ImageViewTouch, back and save icons and a recycler list to the fields
 * of ActivityFilterBinding. The public constructor collects the views by id into six slots, and
 * the private one casts them in the superclass's parameter order. Because the layout has no
 * variables, the rest of the class only maintains filterDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    // View id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray filterViewIdMap;
    static {
        // The root takes slot 0 and these five ids fill slots 1 to 5, which is why the size below
        // is 6.
        filterViewIdMap = new android.util.SparseIntArray();
        filterViewIdMap.put(R.id.container, 1);
        filterViewIdMap.put(R.id.ivFilterBack, 2);
        filterViewIdMap.put(R.id.ivFilterSave, 3);
        filterViewIdMap.put(R.id.imageViewTouch, 4);
        filterViewIdMap.put(R.id.rvFilterList, 5);
    }

    /**
     * Starting at -1L means hasPendingBindings is true from construction until executeBindings
     * sets the value to 0.
     */
    public long filterDirtyFlags = -1L;
    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, filterViewIdMap));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (imageViewTouch) is passed second, ahead of slots 2 and 3, so the order here must
        // stay aligned with ActivityFilterBinding's constructor.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (StkRecycleView) bindings[5]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                filterDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (filterDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            filterDirtyFlags = 0;
        }
    }
}
