package bean;

/**
 * Colour swatch entry for ColorAdapter. Callers use either the public fields or the accessors;
 * both read and write the same fields.
 */
public class ColorItem {
    /**
     * Colour string as given; it is not parsed or checked here.
     */
    public String color;
    public boolean selected;

    /**
     * The list-free fields are set exactly as passed, with no validation.
     */
    public ColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag has a setter; color can change only through the public field.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
