/*
 * Builds ActivityStickerBinding from an inflated root. mapBindings fills an 8-slot array using the
 * id table, and the private constructor casts the slots into fields, tags the root with this
 * binding and calls invalidateAll. Later, executeBindings just resets the dirty flag, since
 * setVariable stores nothing and onFieldChange reports no change.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityStickerBindingImpl extends ActivityStickerBinding {

    /**
     * Id-to-slot table for mapBindings; slot 0 is not listed because it receives the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivStickerBack, 2);
        sViewsWithIds.put(R.id.ivStickerSave, 3);
        sViewsWithIds.put(R.id.rlStickerSaveView, 4);
        sViewsWithIds.put(R.id.imageViewTouch, 5);
        sViewsWithIds.put(R.id.ivStickerView, 6);
        sViewsWithIds.put(R.id.rvStickerList, 7);
    }

    public ActivityStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven mapped ids in 1 to 7, plus the root in 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot numbers:
        // ivStickerView (slot 6) is passed fifth and rlStickerSaveView (slot 4) sixth.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[1]
                , (ImageViewTouch) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (StickerView) bindings[6]
                , (StkRelativeLayout) bindings[4]
                , (StkRecycleView) bindings[7]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any non-zero value as pending; the field starts with every
            // bit set and is narrowed to bit 0 here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
