// Stand-in for vilyever AndroidDrawingView's DrawingView (finger drawing with undo/redo).
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws finger strokes with the current brush on a transparent layer; eraser strokes clear earlier
 * strokes only. Strokes are part of draw(Canvas), so capturing the view shows them.
 */
public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    private final List<Paint> paints = new ArrayList<>();
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> redoPaints = new ArrayList<>();
    private final List<Path> redoPaths = new ArrayList<>();
    private PenBrush brush = PenBrush.defaultBrush();
    private UndoRedoStateDelegate delegate;
    private Path current;
    private float lastX, lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView setBrush(PenBrush brush) {
        this.brush = brush;
        return this;
    }

    public DrawingView setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public boolean undo() {
        if (paths.isEmpty()) return false;
        redoPaths.add(paths.remove(paths.size() - 1));
        redoPaints.add(paints.remove(paints.size() - 1));
        changed();
        return true;
    }

    public boolean redo() {
        if (redoPaths.isEmpty()) return false;
        paths.add(redoPaths.remove(redoPaths.size() - 1));
        paints.add(redoPaints.remove(redoPaints.size() - 1));
        changed();
        return true;
    }

    private void changed() {
        invalidate();
        if (delegate != null) delegate.onUndoRedoStateChange(this, !paths.isEmpty(), !redoPaths.isEmpty());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(brush.getSize());
                paint.setColor(brush.getColor());
                if (brush.isEraser()) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                current = new Path();
                current.moveTo(x, y);
                current.lineTo(x + 0.1f, y);
                paths.add(current);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return true;
                current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) return true;
                current.lineTo(x, y);
                current = null;
                redoPaths.clear();
                redoPaints.clear();
                changed();
                return true;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
