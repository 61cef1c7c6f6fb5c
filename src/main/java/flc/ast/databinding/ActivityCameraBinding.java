/*
 * Abstract data-binding base for the camera screen. ActivityCameraBindingImpl resolves the views
 * from the layout and passes them here, where they become final public fields: a CameraView
 * preview, a container, four image views and a title text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the camera layout; each field is set once in the constructor.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivFh;
    @NonNull
    public final ImageView ivTurn;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the arguments already cast. Four ImageView parameters sit in a row, so a
     * swapped order would compile yet wire the wrong buttons.
     */
    public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CameraView cameraView, StkRelativeLayout container, ImageView ivAlbum, ImageView ivCamera,
        ImageView ivFh, ImageView ivTurn, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.container = container;
        this.ivAlbum = ivAlbum;
        this.ivCamera = ivCamera;
        this.ivFh = ivFh;
        this.ivTurn = ivTurn;
        this.tvTitle = tvTitle;
    }
}
