// Stand-in for the image-edit SDK's ColorTuneRange (ranges of the colour-tune seek bars).
package com.stark.imgedit.model;

/**
 * Value ranges as read by adjust.BitmapAdjuster: brightness and saturation are factors
 * (identity 1), contrast an offset (identity 0).
 */
public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
