/*
 * Connects a LinearLayout-rooted layout with eleven views that have ids to
 * ActivityImageFairBinding. mapBindings fills a twelve-slot array through sViewsWithIds, and the
 * private constructor casts each slot into the superclass parameter order. invalidateAll then
 * marks a pass as pending. No variables or observed fields exist, so the synchronized dirty flag
 * is the only state the methods share.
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

public class ActivityImageFairBindingImpl extends ActivityImageFairBinding  {

    /**
     * The ids take slots 1 to 11 and slot 0 holds the root. For example, seekBar2 lands in
     * bindings[9].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.container1, 4);
        sViewsWithIds.put(R.id.flFair, 5);
        sViewsWithIds.put(R.id.ivPicFairImage, 6);
        sViewsWithIds.put(R.id.ivContrast, 7);
        sViewsWithIds.put(R.id.seekBar1, 8);
        sViewsWithIds.put(R.id.seekBar2, 9);
        sViewsWithIds.put(R.id.tvSkin, 10);
        sViewsWithIds.put(R.id.tvSmooth, 11);
    }

    public ActivityImageFairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed: the root at 0 plus the highest id slot, 11 for tvSmooth.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityImageFairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects bindings[4] (container1) first and bindings[2] (tvTitle) last, so
        // the slots are passed in that order, not in numeric order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (StkFrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageViewTouch) bindings[6]
            , (ImageView) bindings[3]
            , (AppCompatSeekBar) bindings[8]
            , (AppCompatSeekBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set start value of mDirtyFlags with 0x1 and asks for the first
        // pass.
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
            // A nonzero flag means executeBindings has not yet run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are defined, so the value is ignored and the method reports true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed up is 0), so false is returned
        // for every change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is resetting the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
