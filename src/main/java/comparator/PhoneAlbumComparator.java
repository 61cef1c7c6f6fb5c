package comparator;

import java.util.Comparator;

import flc.ast.bean.PhoneAlbumBean;

/**
 * Orders album date groups newest first by their formatted time label.
 */
public class PhoneAlbumComparator implements Comparator<PhoneAlbumBean> {

    @Override
    public int compare(PhoneAlbumBean o1, PhoneAlbumBean o2) {
        // Swapped operands give descending order; a null time throws.
        return o2.getTime().compareTo(o1.getTime());
    }
}
