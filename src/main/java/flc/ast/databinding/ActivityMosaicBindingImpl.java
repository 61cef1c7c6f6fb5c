/*
 * Binds a layout with a MosaicPaintView over an ImageViewTouch to the fields of
 * ActivityMosaicBinding. The layout also holds brush and eraser icons and SeekBars, the
 * rvMosaicList list, and back and save icons. Views are gathered by id into twelve slots through
 * mosaicViewIdMap and cast in the superclass's order. With no variables, the other methods only
 * keep mosaicDirtyFlags in step with pending rebinds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sadw.qweh.wpeq.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityMosaicBindingImpl extends ActivityMosaicBinding {

    // View id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray mosaicViewIdMap;
    static {
        // This uses the same slot layout as the graffiti binding, except that slot 6 holds
        // mosaicPaintView and slot 11 holds rvMosaicList; the 11 ids plus the root make 12.
        mosaicViewIdMap = new android.util.SparseIntArray();
        mosaicViewIdMap.put(R.id.container, 1);
        mosaicViewIdMap.put(R.id.ivMosaicBack, 2);
        mosaicViewIdMap.put(R.id.ivMosaicSave, 3);
        mosaicViewIdMap.put(R.id.rlMosaicSaveView, 4);
        mosaicViewIdMap.put(R.id.imageViewTouch, 5);
        mosaicViewIdMap.put(R.id.mosaicPaintView, 6);
        mosaicViewIdMap.put(R.id.sbBrush, 7);
        mosaicViewIdMap.put(R.id.sbEraser, 8);
        mosaicViewIdMap.put(R.id.ivMosaicBrush, 9);
        mosaicViewIdMap.put(R.id.ivMosaicEraser, 10);
        mosaicViewIdMap.put(R.id.rvMosaicList, 11);
    }

    /**
     * Every bit is set initially, so hasPendingBindings stays true until executeBindings writes 0.
     */
    public long mosaicDirtyFlags = -1L;
    public ActivityMosaicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, mosaicViewIdMap));
    }
    private ActivityMosaicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] is cast to MosaicPaintView; if the view with that id is of another type,
        // this cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.stark.imgedit.view.MosaicPaintView) bindings[6]
            , (StkRelativeLayout) bindings[4]
            , (StkRecycleView) bindings[11]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mosaicDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same monitor that invalidateAll and executeBindings use, so the answer
        // reflects their latest write.
        synchronized(this) {
            if (mosaicDirtyFlags != 0) {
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
            mosaicDirtyFlags = 0;
        }
    }
}
