/*
 * Binds its layout. A root StkNestedScrollView, two StkRelativeLayouts and nine ImageViews are
 * mapped by id into a 12-slot array, and the private constructor casts them into
 * FragmentPictureBinding's fields. A lock-guarded dirty flag is set on construction and by
 * invalidateAll, and executeBindings clears it. No variables or observable fields are handled.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentPictureBindingImpl extends FragmentPictureBinding {

    /**
     * Slots 1 to 11 hold the eleven ids; the root keeps slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivFilterCamera, 2);
        sViewsWithIds.put(R.id.ivPictureText, 3);
        sViewsWithIds.put(R.id.ivPictureCut, 4);
        sViewsWithIds.put(R.id.ivPictureGraffiti, 5);
        sViewsWithIds.put(R.id.ivPictureMosaic, 6);
        sViewsWithIds.put(R.id.ivPictureRotate, 7);
        sViewsWithIds.put(R.id.ivPictureSticker, 8);
        sViewsWithIds.put(R.id.ivPictureAdjust, 9);
        sViewsWithIds.put(R.id.ivPictureFilter, 10);
        sViewsWithIds.put(R.id.container5, 11);
    }

    public FragmentPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the base constructor's parameters, not by slot: slot 11 goes
        // second, right after slot 1, and slot 3 goes last.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[1]
                , (StkRelativeLayout) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Registers this binding as the root's tag before invalidateAll requests the first rebind.
        setRootTag(root);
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
        // Keeps no value; true is returned for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change triggers a rebind.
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
