/*
 * Pairs an image path string with an integer position, plus SelBean's selected flag.
 * BottomImageAdapter displays only the image string.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ImageBean extends SelBean {
    private String image;
    private int pos;

    public ImageBean(String image, int pos) {
        this.image = image;
        this.pos = pos;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
