/*
 * Turns an inflated layout into a binding. mapBindings fills an eight-slot array, and the private
 * constructor casts slots 1 to 7 into the parent's fields, then schedules a first rebind. With no
 * variables or observed fields, rebinding only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads, each under the binding's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sadw.qweh.wpeq.R;

public class ActivityImageTextBindingImpl extends ActivityImageTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.etText, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivPicTextImage, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
        sViewsWithIds.put(R.id.rvColor, 6);
        sViewsWithIds.put(R.id.txtStickerView, 7);
    }

    public ActivityImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are used: slot 0 for the root and slots 1 to 7 for the ids in sViewsWithIds.
        // This count must grow with that map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares for that id. A mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageViewTouch) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextStickerView) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared first, and then this binding is stored on the root, so
        // DataBindingUtil.getBinding(root) can hand it back later.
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
