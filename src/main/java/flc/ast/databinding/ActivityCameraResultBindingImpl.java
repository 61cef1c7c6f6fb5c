/*
 * Connects a layout to the typed fields of ActivityCameraResultBinding; the layout has a
 * LinearLayout root and nine views with ids. The public constructor has mapBindings walk the view
 * tree and fill a ten-slot array keyed by sViewsWithIds. The private constructor casts each slot
 * and passes it up. The only state is mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * and executeBindings clears it.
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

import sadw.qweh.wpeq.R;

import stark.common.basic.view.RoundImageView;

public class ActivityCameraResultBindingImpl extends ActivityCameraResultBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * nine ids take slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFh, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.container1, 3);
        sViewsWithIds.put(R.id.ivShotResultImage, 4);
        sViewsWithIds.put(R.id.tvBannerName, 5);
        sViewsWithIds.put(R.id.tvBannerScore, 6);
        sViewsWithIds.put(R.id.tvBannerDes, 7);
        sViewsWithIds.put(R.id.ivLike, 8);
        sViewsWithIds.put(R.id.tvCopy, 9);
    }

    public ActivityCameraResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 is the highest slot plus one. For example, the ivLike view lands in
        // bindings[8] and the tvCopy view lands in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityCameraResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. So bindings[3]
        // (container1) is the first view argument, ahead of bindings[1] (ivFh).
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (RoundImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the all-bits-set start value of mDirtyFlags is replaced with 0x1 and a
        // first binding pass is scheduled.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
