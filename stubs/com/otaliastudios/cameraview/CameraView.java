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

import n3.b;
import n3.c_2;
import s2.e_2;

/**
 * Opens on the owner's resume and closes on its pause (listener c / a); i() takes a picture and
 * hands it to the listeners' d on the main thread (b on failure).
 */
public class CameraView extends FrameLayout {
    /** Registered camera listeners. */
    public final List<s2.c_2> r = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private t2.e_2 facing = t2.e_2.BACK;
    private c_2 pictureSize;
    private boolean takingPicture;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                e_2 options = new e_2();
                for (s2.c_2 l : r) l.c(options);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                for (s2.c_2 l : r) l.a();
            }
        });
    }

    public void setPictureSize(c_2 selector) {
        pictureSize = selector;
    }

    public t2.e_2 getFacing() {
        return facing;
    }

    public void setFacing(t2.e_2 facing) {
        this.facing = facing;
    }

    /** Whether a picture is being taken. */
    public boolean e() {
        return takingPicture;
    }

    /** Takes a picture. */
    public void i() {
        if (takingPicture) return;
        takingPicture = true;
        String path = System.getProperty("cameraview.picture");
        new Thread(() -> {
            Bitmap picture = path != null ? BitmapFactory.decodeFile(path) : solidFrame();
            main.post(() -> {
                takingPicture = false;
                for (s2.c_2 l : r) {
                    if (picture != null) l.d(new PictureResult(picture));
                    else l.b(new s2.b("cannot decode picture " + path));
                }
            });
        }).start();
    }

    // grey frame of the first size the picture-size selector accepts (the largest if none)
    private Bitmap solidFrame() {
        List<b> sizes = new ArrayList<>(Arrays.asList(new b(1080, 1920), new b(720, 1280), new b(480, 640)));
        if (getWidth() > 0 && getHeight() > 0) sizes.add(0, new b(getWidth(), getHeight()));
        List<b> chosen = pictureSize != null ? pictureSize.a(sizes) : sizes;
        b size = chosen.isEmpty() ? sizes.get(0) : chosen.get(0);
        Bitmap frame = Bitmap.createBitmap(size.a, size.b, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }
}
