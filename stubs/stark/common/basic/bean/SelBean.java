// Stand-in for the maker's SDK bean stark.common.basic.bean.SelBean (selectable item base).
package stark.common.basic.bean;

import java.io.Serializable;

/** Selection flag for list items; subclasses leave it out of equals/hashCode. */
public class SelBean implements Serializable {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
