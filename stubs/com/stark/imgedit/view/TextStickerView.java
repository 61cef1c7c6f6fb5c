// Stand-in for the image-edit SDK's TextStickerView (movable text drawn over the image).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Text (lines split at '\n') centred on (o, p) in view coordinates, scaled by t and rotated by s
 * degrees. Drag to move; drag the bottom-right handle to scale/rotate; tap the top-left handle
 * to clear the text.
 */
public class TextStickerView extends View {
    /** Text centre x / y (view coordinates). */
    public int o, p;
    /** Rotation in degrees. */
    public float s;
    /** Scale. */
    public float t = 1f;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private String text;
    private boolean showHelpBox = true;
    private boolean placed;
    private int mode; // 0 none, 1 move, 2 scale/rotate
    private float lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
        handle = 12 * getResources().getDisplayMetrics().density;
        helpPaint.setColor(Color.WHITE);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    /** Clears the text. */
    public void b() {
        setText(null);
    }

    /** Puts the text back in the centre, unscaled and unrotated. */
    public void e() {
        o = getWidth() / 2;
        p = getHeight() / 2;
        t = 1f;
        s = 0f;
        invalidate();
    }

    /** Draws the text centred on (x, y) with the given scale and rotation onto any canvas. */
    public void c(Canvas canvas, int x, int y, float scale, float rotate) {
        if (TextUtils.isEmpty(text)) return;
        String[] lines = text.split("\n");
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineH = fm.descent - fm.ascent;
        float top = y - lineH * lines.length / 2f;
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * lineH - fm.ascent, textPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed) {
            placed = true;
            e();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        c(canvas, o, p, t, s);
        if (showHelpBox && !TextUtils.isEmpty(text)) {
            RectF box = box();
            canvas.save();
            canvas.rotate(s, o, p);
            canvas.drawRect(box, helpPaint);
            canvas.drawCircle(box.left, box.top, handle, helpPaint);
            canvas.drawCircle(box.right, box.bottom, handle, helpPaint);
            canvas.restore();
        }
    }

    // unrotated, scaled text box around (o, p)
    private RectF box() {
        String[] lines = text.split("\n");
        float w = 0;
        for (String line : lines) {
            w = Math.max(w, textPaint.measureText(line));
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = (fm.descent - fm.ascent) * lines.length;
        float pad = handle;
        return new RectF(o - w * t / 2 - pad, p - h * t / 2 - pad, o + w * t / 2 + pad, p + h * t / 2 + pad);
    }

    // (x, y) rotated by -s about (o, p), i.e. into the box's frame
    private float[] local(float x, float y) {
        double r = Math.toRadians(-s);
        float dx = x - o, dy = y - p;
        return new float[]{(float) (o + dx * Math.cos(r) - dy * Math.sin(r)), (float) (p + dx * Math.sin(r) + dy * Math.cos(r))};
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                if (TextUtils.isEmpty(text)) return false;
                RectF box = box();
                float[] l = local(x, y);
                if (Math.hypot(l[0] - box.left, l[1] - box.top) <= handle * 1.5f) {
                    b();
                    return true;
                }
                if (Math.hypot(l[0] - box.right, l[1] - box.bottom) <= handle * 1.5f) {
                    mode = 2;
                } else if (box.contains(l[0], l[1])) {
                    mode = 1;
                }
                lastX = x;
                lastY = y;
                return mode != 0;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    o += Math.round(x - lastX);
                    p += Math.round(y - lastY);
                    x = lastX + Math.round(x - lastX);
                    y = lastY + Math.round(y - lastY);
                } else if (mode == 2) {
                    float d0 = (float) Math.hypot(lastX - o, lastY - p), d1 = (float) Math.hypot(x - o, y - p);
                    if (d0 > 0 && d1 > 0) {
                        t = Math.max(0.2f, t * d1 / d0);
                        s += (float) Math.toDegrees(Math.atan2(y - p, x - o) - Math.atan2(lastY - p, lastX - o));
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
}
