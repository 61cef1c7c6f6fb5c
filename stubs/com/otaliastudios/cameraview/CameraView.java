// Stand-in for CameraView's CameraView (the camera device): pictures come from the image file named by
// the system property "cameraview.picture", or are a plain grey frame when it is not set.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

/**
 * Opens on the owner's resume and closes on its pause; takePicture() hands the picture to the
 * listeners' onPictureTaken on the main thread (onCameraError on failure).
 */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private SizeSelector pictureSize;
    private boolean takingPicture;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                CameraOptions options = new CameraOptions();
                for (CameraListener l : listeners) l.onCameraOpened(options);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                for (CameraListener l : listeners) l.onCameraClosed();
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /**
     * Here the selector only sizes the grey frame; the library uses it to pick the camera's
     * capture size.
     */
    public void setPictureSize(SizeSelector selector) {
        pictureSize = selector;
    }

    public Facing getFacing() {
        return facing;
    }

    /**
     * Only the field changes here, whereas the library also switches the open camera to the chosen
     * side.
     */
    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public boolean isTakingPicture() {
        return takingPicture;
    }

    public void takePicture() {
        if (takingPicture) return;
        takingPicture = true;
        String path = System.getProperty("cameraview.picture");
        new Thread(() -> {
            Bitmap picture = path != null ? BitmapFactory.decodeFile(path) : solidFrame();
            main.post(() -> {
                takingPicture = false;
                for (CameraListener l : listeners) {
                    if (picture != null) l.onPictureTaken(new PictureResult(picture));
                    else l.onCameraError(new CameraException("cannot decode picture " + path));
                }
            });
        }).start();
    }

    // grey frame of the first size the picture-size selector accepts (the largest if none)
    private Bitmap solidFrame() {
        List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(1080, 1920), new Size(720, 1280), new Size(480, 640)));
        if (getWidth() > 0 && getHeight() > 0) sizes.add(0, new Size(getWidth(), getHeight()));
        List<Size> chosen = pictureSize != null ? pictureSize.select(sizes) : sizes;
        Size size = chosen.isEmpty() ? sizes.get(0) : chosen.get(0);
        Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }
}
