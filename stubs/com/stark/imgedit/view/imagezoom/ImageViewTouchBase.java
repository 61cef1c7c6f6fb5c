// Stand-in for the image-edit SDK's bundled ImageViewTouchBase; hands on to sephiroth's imagezoom library.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable image view base. DisplayType, setDisplayType, getBitmapRect and getImageViewMatrix come from the library.
 */
public abstract class ImageViewTouchBase extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
