// Stand-in for the image-edit SDK's CropImageView (crop frame drawn over the image).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame in view coordinates, kept inside the image bounds. Drag a corner to resize
 * (keeping the ratio when one is set), drag inside to move.
 */
public class CropImageView extends View {
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio = -1;
    private int corner = -1; // 0 lt, 1 rt, 2 rb, 3 lb, 4 move
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Sets the image bounds and resets the frame to the whole image. */
    public void setCropRect(RectF rect) {
        b(rect, -1);
    }

    /** Sets the image bounds and resets the frame to the largest centred rect of the ratio (w/h); ratio < 0 = free. */
    public void b(RectF rect, float ratio) {
        imageRect.set(rect);
        this.ratio = ratio;
        cropRect.set(rect);
        if (ratio > 0) {
            float w = rect.width(), h = rect.height();
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
            cropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        }
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shade);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shade);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shade);
        canvas.drawRect(cropRect, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = hit(x, y);
                lastX = x;
                lastY = y;
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (corner >= 0) {
                    resize(Math.max(imageRect.left, Math.min(imageRect.right, x)), Math.max(imageRect.top, Math.min(imageRect.bottom, y)));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }

    private int hit(float x, float y) {
        float r = 24 * getResources().getDisplayMetrics().density;
        float[][] pts = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - pts[i][0]) < r && Math.abs(y - pts[i][1]) < r) return i;
        }
        return cropRect.contains(x, y) ? 4 : -1;
    }

    // moves the grabbed corner to (x, y), the opposite corner stays
    private void resize(float x, float y) {
        float min = 32 * getResources().getDisplayMetrics().density;
        float fx = corner == 0 || corner == 3 ? cropRect.right : cropRect.left;
        float fy = corner == 0 || corner == 1 ? cropRect.bottom : cropRect.top;
        float w = Math.max(min, Math.abs(x - fx)), h = Math.max(min, Math.abs(y - fy));
        if (ratio > 0) {
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        float sx = corner == 0 || corner == 3 ? -1 : 1, sy = corner == 0 || corner == 1 ? -1 : 1;
        RectF r = new RectF(Math.min(fx, fx + sx * w), Math.min(fy, fy + sy * h), Math.max(fx, fx + sx * w), Math.max(fy, fy + sy * h));
        if (imageRect.contains(r)) cropRect.set(r);
    }
}
