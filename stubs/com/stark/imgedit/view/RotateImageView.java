// Stand-in for the image-edit SDK's RotateImageView (rotation preview of a bitmap).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the bitmap rotated about its centre, scaled to fit the view. Flips mirror the view
 * (View scaleX / scaleY), which the caller reuses when rendering the result.
 */
public class RotateImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private final RectF srcRect = new RectF();
    private float angle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bitmap and where it is shown on screen (view coordinates). */
    public void setImageData(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        srcRect.set(rect);
        invalidate();
    }

    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    /** Horizontal flip, called after the angle was advanced by 180 degrees: mirror vertically on top of that. */
    public void setHorizontal(int angle) {
        setScaleY(-getScaleY());
    }

    /** Vertical flip, called after the angle was advanced by 180 degrees: mirror horizontally on top of that. */
    public void setVertical(int angle) {
        setScaleX(-getScaleX());
    }

    public float getRotateAngle() {
        return angle;
    }

    /** Bounds of the rotated bitmap, in bitmap pixels (origin 0,0). */
    public RectF getImageNewRect() {
        if (bitmap == null) return new RectF();
        return new RectF(0, 0, rotatedW(bitmap.getWidth(), bitmap.getHeight()), rotatedH(bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || srcRect.isEmpty()) return;
        float w = rotatedW(srcRect.width(), srcRect.height()), h = rotatedH(srcRect.width(), srcRect.height());
        float fit = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.save();
        canvas.scale(fit, fit, cx, cy);
        canvas.rotate(angle, cx, cy);
        canvas.drawBitmap(bitmap, null, new RectF(cx - srcRect.width() / 2, cy - srcRect.height() / 2,
                cx + srcRect.width() / 2, cy + srcRect.height() / 2), paint);
        canvas.restore();
    }

    private float rotatedW(float w, float h) {
        double r = Math.toRadians(angle);
        return (float) (Math.abs(w * Math.cos(r)) + Math.abs(h * Math.sin(r)));
    }

    private float rotatedH(float w, float h) {
        double r = Math.toRadians(angle);
        return (float) (Math.abs(w * Math.sin(r)) + Math.abs(h * Math.cos(r)));
    }
}
