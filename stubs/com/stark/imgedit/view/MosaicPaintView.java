// Stand-in for the image-edit SDK's MosaicPaintView (finger-painted mosaic layer).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Paints the mosaic pattern (tiled) along finger strokes onto a transparent layer the size of the
 * view; the eraser clears the layer. getPaintBit() is that layer (view coordinates), null until
 * something was painted.
 */
public class MosaicPaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private boolean eraser;
    private final Path path = new Path();
    private float lastX, lastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint pt : new Paint[]{paint, eraserPaint}) {
            pt.setStyle(Paint.Style.STROKE);
            pt.setStrokeCap(Paint.Cap.ROUND);
            pt.setStrokeJoin(Paint.Join.ROUND);
            pt.setStrokeWidth(30);
        }
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** The pattern painted by the brush, tiled. */
    public void setMosaicBitmap(Bitmap pattern) {
        paint.setShader(pattern == null ? null : new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void setWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setEraserWidth(int width) {
        eraserPaint.setStrokeWidth(width);
    }

    public Bitmap getPaintBit() {
        return layer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) canvas.drawBitmap(layer, 0, 0, null);
        if (!path.isEmpty() && !eraser) canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getWidth() <= 0 || getHeight() <= 0) return false;
                if (layer == null) {
                    if (eraser) return false;
                    layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    layerCanvas = new Canvas(layer);
                }
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path.isEmpty()) return true;
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path.isEmpty()) return true;
                path.lineTo(x, y);
                layerCanvas.drawPath(path, eraser ? eraserPaint : paint);
                path.reset();
                break;
            default:
                return true;
        }
        if (eraser && !path.isEmpty()) {
            // erasing acts on the layer right away
            layerCanvas.drawPath(path, eraserPaint);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
