package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * Colour swatch bean for PicColorAdapter; the colour is a Color.parseColor string.
 */
public class TextBean extends SelBean {
    private String textColor;

    /**
     * textColor must parse with Color.parseColor, such as "#FF0000"; nothing checks it here.
     */
    public TextBean(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
