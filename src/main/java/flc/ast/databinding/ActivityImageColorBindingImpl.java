/*
 * Connects a LinearLayout-rooted layout with thirteen views that have ids to
 * ActivityImageColorBinding. mapBindings fills a fourteen-slot array through sViewsWithIds, and
 * the private constructor casts the slots in the superclass parameter order. invalidateAll then
 * schedules the first pass. There are no variables or observed fields, so each pass just resets
 * mDirtyFlags.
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

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ActivityImageColorBindingImpl extends ActivityImageColorBinding  {

    /**
     * Slot 0 is the root, and the thirteen ids take slots 1 to 13. For example, seekBar1, seekBar2
     * and seekBar3 sit in slots 8, 9 and 10.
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
        sViewsWithIds.put(R.id.ivPicColorImage, 6);
        sViewsWithIds.put(R.id.ivContrast, 7);
        sViewsWithIds.put(R.id.seekBar1, 8);
        sViewsWithIds.put(R.id.seekBar2, 9);
        sViewsWithIds.put(R.id.seekBar3, 10);
        sViewsWithIds.put(R.id.tvTintBrightness, 11);
        sViewsWithIds.put(R.id.tvTintSaturation, 12);
        sViewsWithIds.put(R.id.tvTintContrast, 13);
    }

    public ActivityImageColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed: the root at 0 plus the ids up to slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityImageColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots. bindings[13]
        // (tvTintContrast) is passed before bindings[12] (tvTintSaturation) because the
        // constructor lists the contrast label first.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (StkFrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageViewTouch) bindings[6]
            , (ImageView) bindings[3]
            , (AppCompatSeekBar) bindings[8]
            , (AppCompatSeekBar) bindings[9]
            , (AppCompatSeekBar) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the flag becomes 0x1 and one pass is scheduled for the new
        // binding.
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
            // Reading the flag under the same lock that invalidateAll and executeBindings use
            // keeps the check consistent across threads.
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
        // The local field count passed up is 0, so no observable field is registered and no change
        // is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
