/*
 * Holds a sticker drawable resource id and whether that sticker is selected.
 */
package bean;

/**
 * Sticker drawable entry for StickerAdapter.
 */
public class StickerIcon {
    public int resId;
    public boolean selected;

    public StickerIcon(int resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }

    public int getResId() {
        return resId;
    }
}
