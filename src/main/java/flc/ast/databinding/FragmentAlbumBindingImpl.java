/*
 * Fills FragmentAlbumBinding from an inflated root whose top view is a StkNestedScrollView.
 * mapBindings places four id-matched views in slots 1 to 4 and the root in slot 0, and the private
 * constructor casts them into the base fields. The binding holds no variables, so its dirty flag
 * just tracks invalidations until executeBindings clears it.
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
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    /**
     * container5 gets slot 4, after rvAlbumList at slot 3, even though it is the second field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivAlbumAddPrivateAlbum, 2);
        sViewsWithIds.put(R.id.rvAlbumList, 3);
        sViewsWithIds.put(R.id.container5, 4);
    }

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StkRelativeLayout) bindings[1]
                , (StkRelativeLayout) bindings[4]
                , (ImageView) bindings[2]
                , (StkRecycleView) bindings[3]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; tagging the root with this binding lets
        // the binding be found again from that view.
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
                // Any bit still set, including the all-ones start value, means bindings are
                // pending.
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
