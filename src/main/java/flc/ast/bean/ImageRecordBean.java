/*
 * Describes one image record: a path, optional text, a list of ImageBean entries, an integer type,
 * a time string, a state and three progress values, plus the inherited selected flag. The six
 * constructors share the first four arguments, and each also sets state plus a prefix of the
 * progress values, or state plus text. Fields not passed keep their Java defaults of 0 or null,
 * and no value is checked or interpreted here.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.SelBean;

public class ImageRecordBean extends SelBean {
    private String path;

    private String text;

    /**
     * The list reference is stored as passed, not copied, so later changes the caller makes to
     * that list show through this bean.
     */
    private List<ImageBean> picPuzzleList;

    private int type;
    /**
     * The time is kept as a plain String, with no format imposed or checked.
     */
    private String time;
    private int state;
    private int progress;
    private int progress1;
    private int progress2;

    /**
     * Only the four shared fields are set; state, the three progress values and text keep 0 or
     * null.
     */
    public ImageRecordBean(String path, List<ImageBean> picPuzzleList, int type, String time) {
        this.path = path;
        this.picPuzzleList = picPuzzleList;
        this.type = type;
        this.time = time;
    }

    public ImageRecordBean(String path, List<ImageBean> picPuzzleList, int type, String time, int state) {
        this.path = path;
        this.picPuzzleList = picPuzzleList;
        this.type = type;
        this.time = time;
        this.state = state;
    }

    public ImageRecordBean(String path, List<ImageBean> picPuzzleList, int type, String time, int state, int progress) {
        this.path = path;
        this.picPuzzleList = picPuzzleList;
        this.type = type;
        this.time = time;
        this.state = state;
        this.progress = progress;
    }

    public ImageRecordBean(String path, List<ImageBean> picPuzzleList, int type, String time, int state, int progress, int progress1) {
        this.path = path;
        this.picPuzzleList = picPuzzleList;
        this.type = type;
        this.time = time;
        this.state = state;
        this.progress = progress;
        this.progress1 = progress1;
    }

    /**
     * Every int field is set by this overload; text alone stays null.
     */
    public ImageRecordBean(String path, List<ImageBean> picPuzzleList, int type, String time, int state, int progress, int progress1, int progress2) {
        this.path = path;
        this.picPuzzleList = picPuzzleList;
        this.type = type;
        this.time = time;
        this.state = state;
        this.progress = progress;
        this.progress1 = progress1;
        this.progress2 = progress2;
    }

    /**
     * Only this overload sets text, and it leaves all three progress values at 0.
     */
    public ImageRecordBean(String path, List<ImageBean> picPuzzleList, int type, String time, int state, String text) {
        this.path = path;
        this.picPuzzleList = picPuzzleList;
        this.type = type;
        this.time = time;
        this.state = state;
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<ImageBean> getPicPuzzleList() {
        return picPuzzleList;
    }

    public void setPicPuzzleList(List<ImageBean> picPuzzleList) {
        this.picPuzzleList = picPuzzleList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress1() {
        return progress1;
    }

    public void setProgress1(int progress1) {
        this.progress1 = progress1;
    }

    public int getProgress2() {
        return progress2;
    }

    public void setProgress2(int progress2) {
        this.progress2 = progress2;
    }
}
