// Stand-in for the image-edit SDK's bundled ImageViewTouch; hands on to sephiroth's imagezoom library.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable image view (setScaleEnabled etc. from the library).
 */
public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
