// Stand-in for vilyever AndroidDrawingView's PenBrush (free-hand pen settings).
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Pen colour, stroke size (px) and eraser flag; read by DrawingView when a stroke starts.
 */
public class PenBrush {
    private int color = Color.BLACK;
    private float size = 5;
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }
}
