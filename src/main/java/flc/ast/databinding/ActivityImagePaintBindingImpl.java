/*
 * Concrete binding for the paint layout. mapBindings fills a thirteen-slot array using
 * sViewsWithIds. The private constructor casts slots 1 to 12 into the base fields in parameter
 * order, then tags the root and requests a first rebind. The layout has no variables or
 * expressions, so the dirty flag is the only state, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ActivityImagePaintBindingImpl extends ActivityImagePaintBinding {

    /**
     * Initialised at its declaration, so the static block only adds entries. Each id's slot must
     * equal the bindings index cast in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.container1 takes slot 1 and ends up in the base field container.
        sViewsWithIds.put(R.id.container1, 1);
        sViewsWithIds.put(R.id.drawingView, 2);
        sViewsWithIds.put(R.id.flPaint, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivContrast, 5);
        sViewsWithIds.put(R.id.ivOriginal, 6);
        sViewsWithIds.put(R.id.ivPaintImage, 7);
        sViewsWithIds.put(R.id.ivSave, 8);
        sViewsWithIds.put(R.id.nextStep, 9);
        sViewsWithIds.put(R.id.previousStep, 10);
        sViewsWithIds.put(R.id.rvColor, 11);
        sViewsWithIds.put(R.id.sbPaintWidth, 12);
    }

    public ActivityImagePaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Slot 7, for example, is R.id.ivPaintImage and must be an ImageViewTouch; any other view
     * class there throws ClassCastException during construction.
     */
    private ActivityImagePaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (DrawingView) bindings[2]
                , (StkFrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageViewTouch) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (RecyclerView) bindings[11]
                , (SeekBar) bindings[12]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the root view to this binding, so a lookup from that view finds this instance.
        setRootTag(root);
        // Leaves the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because nothing else can change.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the instance lock, so it agrees with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id counts as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A rebind has no expressions to evaluate; it only resets the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
