/*
 * Keeps typed, final references to the views of the picture tool layout, so callers reach them
 * without id lookups. The layout has two StkRelativeLayout containers and nine image views. The
 * class is abstract: a concrete subclass finds the views and passes them in, and ViewDataBinding
 * takes the binding component, root view and local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the picture tool tab; each field is set once in the constructor.
 */
public abstract class FragmentPictureBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkRelativeLayout container5;
    @NonNull
    public final ImageView ivFilterCamera;
    @NonNull
    public final ImageView ivPictureAdjust;
    @NonNull
    public final ImageView ivPictureCut;
    @NonNull
    public final ImageView ivPictureFilter;
    @NonNull
    public final ImageView ivPictureGraffiti;
    @NonNull
    public final ImageView ivPictureMosaic;
    @NonNull
    public final ImageView ivPictureRotate;
    @NonNull
    public final ImageView ivPictureSticker;
    @NonNull
    public final ImageView ivPictureText;

    /**
     * The binding parameters go up to ViewDataBinding before any view is stored. Nine parameters
     * are ImageViews, so a caller that swaps two of them still compiles but wires the wrong view;
     * the argument order must match this signature exactly.
     */
    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, StkRelativeLayout container5, ImageView ivFilterCamera, ImageView ivPictureAdjust, ImageView ivPictureCut, ImageView ivPictureFilter, ImageView ivPictureGraffiti, ImageView ivPictureMosaic, ImageView ivPictureRotate, ImageView ivPictureSticker, ImageView ivPictureText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivFilterCamera = ivFilterCamera;
        this.ivPictureAdjust = ivPictureAdjust;
        this.ivPictureCut = ivPictureCut;
        this.ivPictureFilter = ivPictureFilter;
        this.ivPictureGraffiti = ivPictureGraffiti;
        this.ivPictureMosaic = ivPictureMosaic;
        this.ivPictureRotate = ivPictureRotate;
        this.ivPictureSticker = ivPictureSticker;
        this.ivPictureText = ivPictureText;
    }
}
