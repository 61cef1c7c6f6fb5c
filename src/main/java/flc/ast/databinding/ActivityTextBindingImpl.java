/*
 * Connects its layout to ActivityTextBinding. mapBindings walks the root and fills the slots
 * chosen by sViewsWithIds, and the private constructor casts them, clears the root's layout tag,
 * attaches itself to the root and marks itself dirty. The dirty word is read and written under a
 * lock on this binding, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTextBindingImpl extends ActivityTextBinding {

    /**
     * Nine ids go to slots 1 to 9; the root fills slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivTextBack, 2);
        sViewsWithIds.put(R.id.ivTextSave, 3);
        sViewsWithIds.put(R.id.rlTextSaveView, 4);
        sViewsWithIds.put(R.id.imageViewTouch, 5);
        sViewsWithIds.put(R.id.txtStickerView, 6);
        sViewsWithIds.put(R.id.etText, 7);
        sViewsWithIds.put(R.id.ivTextShow, 8);
        sViewsWithIds.put(R.id.rvColorList, 9);
    }

    public ActivityTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size mapBindings allocates, one more than the number of ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: etText comes from slot 7 and is passed second, while
        // txtStickerView comes from slot 6 and is passed last.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[1]
                , (EditText) bindings[7]
                , (ImageViewTouch) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (StkRelativeLayout) bindings[4]
                , (StkRecycleView) bindings[9]
                , (TextStickerView) bindings[6]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a rebind right away, leaving mDirtyFlags at 1 until executeBindings resets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // flag consistent across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
