/*
 * Builds the binding for the album layout. The view tree is scanned once with mapBindings and
 * albumViewIdMap, and the resulting slots are cast into the fields of ActivityAlbumBinding. No
 * variables or observed fields exist, so the rebind cycle only sets and clears albumDirtyFlags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    // View id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray albumViewIdMap;
    static {
        // Index 0 belongs to the root, so these nine ids take slots 1 to 9 and the array size
        // below is 10.
        albumViewIdMap = new android.util.SparseIntArray();
        albumViewIdMap.put(R.id.container, 1);
        albumViewIdMap.put(R.id.ivAlbumBack, 2);
        albumViewIdMap.put(R.id.tvAlbumTitle, 3);
        albumViewIdMap.put(R.id.ivAlbumMore, 4);
        albumViewIdMap.put(R.id.tvAlbumCancel, 5);
        albumViewIdMap.put(R.id.rvAlbumList, 6);
        albumViewIdMap.put(R.id.tvAlbumNoData, 7);
        albumViewIdMap.put(R.id.rlAlbumClearView, 8);
        albumViewIdMap.put(R.id.container5, 9);
    }

    /**
     * -1L has every bit set, which keeps hasPendingBindings true until the first executeBindings
     * clears it.
     */
    public long albumDirtyFlags = -1L;
    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, albumViewIdMap));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not the slot numbers; for example,
        // bindings[9] (container5) goes second and bindings[3] (tvAlbumTitle) goes last.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (StkRelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (StkRelativeLayout) bindings[8]
            , (StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                albumDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (albumDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and any variableId is answered with true.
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
            albumDirtyFlags = 0;
        }
    }
}
