/*
 * Stores eleven views of one inflated layout in final fields. A subclass passes them in through
 * the constructor, whose parameter names differ from the field names.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the mosaic screen; each field is set once in the constructor.
 */
public abstract class ActivityMosaicBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final ImageViewTouch ivMosaicImg;
    @NonNull
    public final ImageView ivMosaicBack;
    @NonNull
    public final ImageView ivMosaicBrush;
    @NonNull
    public final ImageView ivMosaicEraser;
    @NonNull
    public final ImageView ivMosaicSave;
    @NonNull
    public final MosaicPaintView mosaicPaintView;
    @NonNull
    public final StkRelativeLayout rlMosaicSaveView;
    @NonNull
    public final StkRecycleView rvMosaicList;
    @NonNull
    public final SeekBar sbMosaicBrush;
    @NonNull
    public final SeekBar sbMosaicEraser;

    /**
     * Assignment is by position, not by name: container goes to event1Container, imageViewTouch to
     * ivMosaicImg, sbBrush to sbMosaicBrush, and sbEraser to sbMosaicEraser. There are two
     * StkRelativeLayout, four ImageView and two SeekBar parameters, so swapping arguments of the
     * same type still compiles and binds the wrong view. Callers must keep this exact order.
     */
    public ActivityMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageViewTouch imageViewTouch, ImageView ivMosaicBack, ImageView ivMosaicBrush, ImageView ivMosaicEraser, ImageView ivMosaicSave, MosaicPaintView mosaicPaintView, StkRelativeLayout rlMosaicSaveView, StkRecycleView rvMosaicList, SeekBar sbBrush, SeekBar sbEraser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = container;
        this.ivMosaicImg = imageViewTouch;
        this.ivMosaicBack = ivMosaicBack;
        this.ivMosaicBrush = ivMosaicBrush;
        this.ivMosaicEraser = ivMosaicEraser;
        this.ivMosaicSave = ivMosaicSave;
        this.mosaicPaintView = mosaicPaintView;
        this.rlMosaicSaveView = rlMosaicSaveView;
        this.rvMosaicList = rvMosaicList;
        this.sbMosaicBrush = sbBrush;
        this.sbMosaicEraser = sbEraser;
    }
}
