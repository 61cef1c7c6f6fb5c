/*
 * Holds a filter's display name and drawable id, both fixed at construction. Every other member
 * comes from SelBean.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * Filter entry for PicFilterAdapter: name and icon drawable.
 */
public class FilterBean extends SelBean {
    private String filterName;
    private int filterIcon;

    public FilterBean(String filterName, int filterIcon) {
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterIcon() {
        return filterIcon;
    }
}
