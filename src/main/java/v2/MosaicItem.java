package v2;

import android.graphics.Bitmap;

/**
 * Mosaic pattern entry: the pattern bitmap, its thumbnail drawable and the selection flag.
 */
public class MosaicItem {
    public Bitmap bitmap;
    public int imageRes;
    public boolean selected;

    /**
     * The fields stay public and writable, so selected can be toggled without building a new item.
     */
    public MosaicItem(Bitmap bitmap, int imageRes, boolean selected) {
        this.bitmap = bitmap;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
