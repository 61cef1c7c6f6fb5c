/*
 * Supplies the layout's views to ActivityRotateBinding. The static sViewsWithIds table tells
 * ViewDataBinding.mapBindings where to store each view found under the root, and the private
 * constructor casts those slots into the base fields. Pending work is tracked in mDirtyFlags,
 * which invalidateAll sets and executeBindings clears; no variables or observable fields are
 * bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityRotateBindingImpl extends ActivityRotateBinding {

    /**
     * Maps layout ids to slots 1 to 9 of the bindings array; slot 0 holds the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivRotateBack, 2);
        sViewsWithIds.put(R.id.ivRotateSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.myRotateView, 5);
        sViewsWithIds.put(R.id.sbRotate, 6);
        sViewsWithIds.put(R.id.tvRotate90, 7);
        sViewsWithIds.put(R.id.tvRotateHorizontal, 8);
        sViewsWithIds.put(R.id.tvRotateVertical, 9);
    }

    public ActivityRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 10 slots, the nine ids plus the root, then delegates to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by id, not in argument order: imageViewTouch sits in slot 4 but is the
        // second view passed, right after container from slot 1.
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[1]
                , (ImageViewTouch) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RotateImageView) bindings[5]
                , (SeekBar) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // Stores nothing; the result is true for any id and value.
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
