package bean;

/**
 * Crop ratio entry; a negative ratio means a free crop frame.
 */
public class CropRatioItem {
    public String name;
    public int imageRes;
    /**
     * Only a negative value means a free frame, so zero is not the free-frame marker.
     */
    public float ratio;
    public boolean selected;

    public CropRatioItem(String name, int imageRes, float ratio, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.ratio = ratio;
        this.selected = selected;
    }
}
