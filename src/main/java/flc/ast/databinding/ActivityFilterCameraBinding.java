/*
 * Abstract binding base for the filter camera screen. ActivityFilterCameraBindingImpl casts the
 * mapped views and passes them in, and the constructor keeps each one in a final public field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

/**
 * Base binding for the filter camera layout; each field is set once in the constructor.
 */
public abstract class ActivityFilterCameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivFilterCameraBack;
    @NonNull
    public final ImageView ivFilterCameraShot;
    @NonNull
    public final RecyclerView rvFilterCameraList;

    /**
     * The back and shot buttons are both ImageView, so argument order alone decides which field
     * each view ends up in.
     */
    public ActivityFilterCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CameraView cameraView, ImageView ivFilterCameraBack, ImageView ivFilterCameraShot, RecyclerView rvFilterCameraList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivFilterCameraBack = ivFilterCameraBack;
        this.ivFilterCameraShot = ivFilterCameraShot;
        this.rvFilterCameraList = rvFilterCameraList;
    }
}
