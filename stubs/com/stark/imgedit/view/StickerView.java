// Stand-in for the image-edit SDK's StickerView (bitmap stickers placed over the image).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerLayer;

/**
 * Stickers drawn in view coordinates. Drag a sticker to move it, drag the bottom-right handle of
 * the selected one to scale/rotate, tap the top-left handle to delete it. The helper frame is
 * hidden with setShowHelpToolFlag(false) before the screen is captured.
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerLayer> layers = new LinkedHashMap<>();
    private final Paint bitPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private int nextId;
    private Item current;
    private boolean showHelp = true;
    private int mode; // 0 none, 1 move, 2 scale/rotate
    private float lastX, lastY;

    private static class Item extends StickerLayer {
        final Bitmap bit;
        final Matrix matrix = new Matrix();

        Item(Bitmap bit) {
            this.bit = bit;
        }

        float[] corners() {
            float[] p = {0, 0, bit.getWidth(), 0, bit.getWidth(), bit.getHeight(), 0, bit.getHeight()};
            matrix.mapPoints(p);
            return p;
        }

        float[] center() {
            float[] c = {bit.getWidth() / 2f, bit.getHeight() / 2f};
            matrix.mapPoints(c);
            return c;
        }

        boolean contains(float x, float y) {
            Matrix inv = new Matrix();
            matrix.invert(inv);
            float[] p = {x, y};
            inv.mapPoints(p);
            return p[0] >= 0 && p[1] >= 0 && p[0] <= bit.getWidth() && p[1] <= bit.getHeight();
        }
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 14 * getResources().getDisplayMetrics().density;
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker centred in the view, at most half the view width wide, and selects it. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) return;
        Item item = new Item(bitmap);
        float s = getWidth() > 0 ? Math.min(1f, getWidth() / 2f / bitmap.getWidth()) : 1f;
        item.matrix.postScale(s, s);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        layers.put(nextId++, item);
        current = item;
        showHelp = true;
        invalidate();
    }

    public LinkedHashMap<Integer, StickerLayer> getStickerLayers() {
        return layers;
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerLayer layer : layers.values()) {
            Item item = (Item) layer;
            canvas.drawBitmap(item.bit, item.matrix, bitPaint);
        }
        if (showHelp && current != null) {
            float[] p = current.corners();
            for (int i = 0; i < 4; i++) {
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[(2 * i + 2) % 8], p[(2 * i + 3) % 8], helpPaint);
            }
            canvas.drawCircle(p[0], p[1], handle, helpPaint);
            canvas.drawCircle(p[4], p[5], handle, helpPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                if (current != null && showHelp) {
                    float[] p = current.corners();
                    if (near(x, y, p[0], p[1])) {
                        layers.values().remove(current);
                        current = null;
                        invalidate();
                        return true;
                    }
                    if (near(x, y, p[4], p[5])) mode = 2;
                }
                if (mode == 0) {
                    List<StickerLayer> list = new ArrayList<>(layers.values());
                    Item hit = null;
                    for (int i = list.size() - 1; i >= 0 && hit == null; i--) {
                        if (((Item) list.get(i)).contains(x, y)) hit = (Item) list.get(i);
                    }
                    current = hit;
                    mode = hit != null ? 1 : 0;
                    showHelp = true;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return mode != 0 || current != null;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    float[] c = current.center();
                    float d0 = (float) Math.hypot(lastX - c[0], lastY - c[1]), d1 = (float) Math.hypot(x - c[0], y - c[1]);
                    if (d0 > 0 && d1 > 0) {
                        current.matrix.postScale(d1 / d0, d1 / d0, c[0], c[1]);
                        float a = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]));
                        current.matrix.postRotate(a, c[0], c[1]);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                mode = 0;
                return true;
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handle * 1.5f;
    }
}
