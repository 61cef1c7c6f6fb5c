/*
 * Binds the crop layout. mapBindings walks the inflated tree once, cutViewIdMap tells it which
 * slot each view with an id goes into, and the private constructor hands those slots to
 * ActivityCutBinding. The dirty flag only records that a pass is pending, because executeBindings
 * has no expressions to apply.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityCutBindingImpl extends ActivityCutBinding {

    // View id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray cutViewIdMap;
    static {
        // Six ids in slots 1 to 6, plus the root in slot 0, give the array size of 7 used below.
        cutViewIdMap = new android.util.SparseIntArray();
        cutViewIdMap.put(R.id.container, 1);
        cutViewIdMap.put(R.id.ivCutBack, 2);
        cutViewIdMap.put(R.id.ivCutSave, 3);
        cutViewIdMap.put(R.id.imageViewTouch, 4);
        cutViewIdMap.put(R.id.cropImgView, 5);
        cutViewIdMap.put(R.id.rvCutList, 6);
    }

    /**
     * All bits are set at the start, so a pending pass is reported even before invalidateAll runs.
     */
    public long cutDirtyFlags = -1L;
    public ActivityCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, cutViewIdMap));
    }
    private ActivityCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5], the cropImgView view, fills the cropView field, and bindings[4], the
        // imageViewTouch view, fills imageView.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (com.stark.imgedit.view.CropImageView) bindings[5]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (StkRecycleView) bindings[6]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value means a pass is still pending.
                cutDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (cutDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            cutDirtyFlags = 0;
        }
    }
}
