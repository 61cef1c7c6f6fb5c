/*
 * Concrete binding for the filter camera layout. The public constructor lets mapBindings collect
 * the root and four id-mapped views into a five-slot array. The private constructor casts slots 1
 * to 4 into the base fields, then tags the root and schedules the first rebind. The dirty state is
 * one flag guarded by the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

import sadw.qweh.wpeq.R;

/**
 * Binding for the filter camera layout. It has no variables or expressions, so rebinding only
 * clears the dirty flag.
 */
public class ActivityFilterCameraBindingImpl extends ActivityFilterCameraBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so slots start at 1 and must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivFilterCameraBack, 2);
        sViewsWithIds.put(R.id.ivFilterCameraShot, 3);
        sViewsWithIds.put(R.id.rvFilterCameraList, 4);
    }

    public ActivityFilterCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids; the size must cover the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slot order follows sViewsWithIds: 1 is the camera view, 2 and 3 are the back and shot
     * buttons, and 4 is the filter list.
     */
    private ActivityFilterCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CameraView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Sets the flag and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is enough, since the layout binds no variables.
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
        // Reports every variable id as set; nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, under the lock shared with
            // invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
