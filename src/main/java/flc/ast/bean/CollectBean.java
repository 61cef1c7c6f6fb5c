/*
 * Holds one collected entry: a picture path string, a name, a score and a description, plus the
 * selected flag inherited from SelBean. Equality and hashing compare only these four strings. Two
 * beans with the same content therefore match each other in contains, remove and hash-based
 * lookups, whatever their selected state.
 */
package flc.ast.bean;

import java.util.Objects;

import stark.common.basic.bean.SelBean;

public class CollectBean extends SelBean {
    private String bitmap;
    private String desc;
    private String name;
    private String score;

    /**
     * Name and score stay null with this constructor; equals still treats two such beans as equal
     * when their bitmap and description match.
     */
    public CollectBean(String bitmap, String desc) {
        this.bitmap = bitmap;
        this.desc = desc;
    }

    public CollectBean(String bitmap, String name, String score, String desc) {
        this.bitmap = bitmap;
        this.name = name;
        this.score = score;
        this.desc = desc;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Equality covers all four string fields, not the selected flag; hashCode covers the same
     * fields, so hash-based collections match equal beans.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CollectBean, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        CollectBean that = (CollectBean) o;
        return Objects.equals(bitmap, that.bitmap) && Objects.equals(name, that.name) && Objects.equals(score, that.score) && Objects.equals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bitmap, name, score, desc);
    }
}
