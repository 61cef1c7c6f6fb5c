/*
 * Connects an inflated layout to the typed view fields of ActivityAdjustBinding. The layout holds
 * three SeekBars (sbBrightness, sbContrast, sbSaturation), a DrawingView, an ImageViewTouch and
 * their labels. The public constructor walks the view tree once with mapBindings, using
 * adjustViewIdMap to put each view with an id at a fixed index, and the private constructor casts
 * those slots into the superclass fields. No variables or observed fields exist, so the remaining
 * methods only track whether a rebind is pending.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAdjustBindingImpl extends ActivityAdjustBinding {

    // View id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray adjustViewIdMap;
    static {
        // Slot 0 is kept for the root view, so the ids start at 1; these 15 entries plus the root
        // give the array size of 16 passed below.
        adjustViewIdMap = new android.util.SparseIntArray();
        adjustViewIdMap.put(R.id.container, 1);
        adjustViewIdMap.put(R.id.ivAdjustBack, 2);
        adjustViewIdMap.put(R.id.ivAdjustSave, 3);
        adjustViewIdMap.put(R.id.rlGraffitiSaveView, 4);
        adjustViewIdMap.put(R.id.imageViewTouch, 5);
        adjustViewIdMap.put(R.id.myDrawingView, 6);
        adjustViewIdMap.put(R.id.sbBrightness, 7);
        adjustViewIdMap.put(R.id.sbContrast, 8);
        adjustViewIdMap.put(R.id.sbSaturation, 9);
        adjustViewIdMap.put(R.id.tvBrightnessSel, 10);
        adjustViewIdMap.put(R.id.tvBrightness, 11);
        adjustViewIdMap.put(R.id.tvSaturationSel, 12);
        adjustViewIdMap.put(R.id.tvSaturation, 13);
        adjustViewIdMap.put(R.id.tvContrastSel, 14);
        adjustViewIdMap.put(R.id.tvContrast, 15);
    }

    /**
     * Starts as -1L, with all 64 bits set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    public long adjustDirtyFlags = -1L;
    public ActivityAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, adjustViewIdMap));
    }
    private ActivityAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // track. Each cast follows the id map; for example, bindings[5] is the view with id
        // imageViewTouch and bindings[10] is tvBrightnessSel.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.vilyever.drawingview.DrawingView) bindings[6]
            , (StkRelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Ties this binding to its root view, then invalidateAll marks the flags and requests the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's monitor, the same lock used by
        // hasPendingBindings and executeBindings, so each of them sees the latest write.
        synchronized(this) {
                adjustDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (adjustDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the call reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flags, so hasPendingBindings
        // turns false.
        synchronized(this) {
            adjustDirtyFlags = 0;
        }
    }
}
