/*
 * Binds the layout. mapBindings walks the inflated tree once and returns a twenty-slot array, with
 * the root at 0 and nineteen id-tagged views at 1 to 19. The private constructor casts those slots
 * into the parent's fields, stores itself on the root and calls invalidateAll, which marks it
 * dirty and requests a rebind. executeBindings later only clears the flag, since setVariable keeps
 * nothing to apply. Every method that touches mDirtyFlags does so under synchronized(this).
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
import androidx.databinding.ViewDataBinding;

import sadw.qweh.wpeq.R;

public class ActivityVisualFuncBindingImpl extends ActivityVisualFuncBinding {

    /**
     * Slot numbers follow the parent's constructor order. R.id.container lands in slot 1 and ends
     * up in the field event1Container.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.llAge, 4);
        sViewsWithIds.put(R.id.llBeauty, 5);
        sViewsWithIds.put(R.id.llEnhance, 6);
        sViewsWithIds.put(R.id.llOpen, 7);
        sViewsWithIds.put(R.id.photo, 8);
        sViewsWithIds.put(R.id.touchView, 9);
        sViewsWithIds.put(R.id.tvClose, 10);
        sViewsWithIds.put(R.id.tvCloseAge, 11);
        sViewsWithIds.put(R.id.tvCloseBeauty, 12);
        sViewsWithIds.put(R.id.tvCloseEnhance, 13);
        sViewsWithIds.put(R.id.tvFuncName, 14);
        sViewsWithIds.put(R.id.tvOld, 15);
        sViewsWithIds.put(R.id.tvOpen, 16);
        sViewsWithIds.put(R.id.tvOpenBeauty, 17);
        sViewsWithIds.put(R.id.tvOpenEnhance, 18);
        sViewsWithIds.put(R.id.tvYoung, 19);
    }

    public ActivityVisualFuncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the 19 entries above. Adding a view means changing this count, the
        // cast list and the parent's constructor together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityVisualFuncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with 1,
        // so hasPendingBindings reports true until the first executeBindings.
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
        // Returns false for every field, because the local field count passed to the parent is 0
        // and no observable is tracked.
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
