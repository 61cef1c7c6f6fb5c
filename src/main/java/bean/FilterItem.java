package bean;

/**
 * Filter thumbnail entry for the filter strips.
 */
public class FilterItem {
    public String name;
    public int imageRes;
    /**
     * CameraActivity sets this true only for the item at selImg.
     */
    public boolean selected;

    public FilterItem(String name, int imageRes, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
