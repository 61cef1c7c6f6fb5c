package bean;

/**
 * Picture grid entry: image path plus its selection flag.
 */
public class PictureItem {
    public String path;
    /**
     * Plain field; callers toggle it directly, since there is no setter.
     */
    public boolean selected;

    public PictureItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
