/*
 * Binds a drawing layout to the fields of ActivityGraffitiBinding. The layout holds an
 * ImageViewTouch with a DrawingView, brush and eraser icons and SeekBars, the rvColorList list,
 * and back and save icons. mapBindings scans the tree once into twelve slots using
 * graffitiViewIdMap, and the private constructor casts them. Because no variables exist, the
 * remaining methods only move graffitiDirtyFlags between pending and clear.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding {

    // View id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray graffitiViewIdMap;
    static {
        // Eleven ids occupy slots 1 to 11 and slot 0 is the root, which is why 12 is passed to
        // mapBindings.
        graffitiViewIdMap = new android.util.SparseIntArray();
        graffitiViewIdMap.put(R.id.container, 1);
        graffitiViewIdMap.put(R.id.ivGraffitiBack, 2);
        graffitiViewIdMap.put(R.id.ivGraffitiSave, 3);
        graffitiViewIdMap.put(R.id.rlGraffitiSaveView, 4);
        graffitiViewIdMap.put(R.id.imageViewTouch, 5);
        graffitiViewIdMap.put(R.id.myDrawingView, 6);
        graffitiViewIdMap.put(R.id.sbBrush, 7);
        graffitiViewIdMap.put(R.id.sbEraser, 8);
        graffitiViewIdMap.put(R.id.ivGraffitiBrush, 9);
        graffitiViewIdMap.put(R.id.ivGraffitiEraser, 10);
        graffitiViewIdMap.put(R.id.rvColorList, 11);
    }

    /**
     * -1L has every bit set, so a pass is pending from construction until the first
     * executeBindings.
     */
    public long graffitiDirtyFlags = -1L;
    public ActivityGraffitiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, graffitiViewIdMap));
    }
    private ActivityGraffitiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. bindings[9] and bindings[10] (the brush and eraser
        // icons) come before bindings[3] (save), and bindings[11] (rvColorList) comes before the
        // two SeekBars in slots 7 and 8.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.vilyever.drawingview.DrawingView) bindings[6]
            , (StkRelativeLayout) bindings[4]
            , (StkRecycleView) bindings[11]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to its root view; invalidateAll then sets the flag to 0x1 and asks
        // for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                graffitiDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (graffitiDirtyFlags != 0) {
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
            graffitiDirtyFlags = 0;
        }
    }
}
