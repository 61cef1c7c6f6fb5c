/*
 * Connects a LinearLayout-rooted layout with eight views that have ids to
 * ActivityImageBackBinding. mapBindings fills a nine-slot array through sViewsWithIds, and the
 * private constructor casts each slot to its widget type for the superclass. The only state is
 * mDirtyFlags, guarded by the object's own lock: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ActivityImageBackBindingImpl extends ActivityImageBackBinding  {

    /**
     * Keys are view ids and values are array slots. Eight ids occupy slots 1 to 8, and the root
     * occupies slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.container1, 4);
        sViewsWithIds.put(R.id.flBack, 5);
        sViewsWithIds.put(R.id.ivPicPaintBrushImage, 6);
        sViewsWithIds.put(R.id.sbPicSize, 7);
        sViewsWithIds.put(R.id.rvColor, 8);
    }

    public ActivityImageBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must be at least the highest slot plus one. It is 9 here, and adding an id at
        // slot 9 would need a size of 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityImageBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters, not the slot numbers. So bindings[4]
        // (container1) goes first and bindings[2] (tvTitle) goes last.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (StkFrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageViewTouch) bindings[6]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[8]
            , (AppCompatSeekBar) bindings[7]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks one pending pass. requestRebind then schedules the pass that
                // ends in executeBindings.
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
        // The layout has no variables, so the value is ignored and true is returned for any id.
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
            // With no bound expressions, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
