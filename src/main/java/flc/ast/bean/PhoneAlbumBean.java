/*
 * Groups album photos under a time string. A PhoneAlbumBean holds the time and a list of ClassBean
 * entries, each with a path, a duration and a size, and both levels carry SelBean's selected flag.
 * ImageChildAdapter renders the ClassBean entries. Both classes are marked @Keep, so shrinking
 * leaves their members intact.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;

@Keep
public class PhoneAlbumBean extends SelBean {
    private List<ClassBean> classBeanList;
    private String time;
    public PhoneAlbumBean(String time, List<ClassBean> classBeanList) {
        this.time = time;
        this.classBeanList = classBeanList;
    }
    @Keep
    public static class ClassBean extends SelBean {
        public ClassBean(String path, long duration, long size) {
            this.path = path;
            this.duration = duration;
            this.size = size;
        }
        private String path;
        private long duration;
        private long size;

        public long getDuration() {
            return duration;
        }

        public String getPath() {
            return path;
        }

        public long getSize() {
            return size;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public String getTime() {
        return time;
    }
    /**
     * Makes a new bean and a new list but shares the ClassBean objects. Adding or removing items
     * in the copy leaves the original untouched, while toggling an item's selection changes it in
     * both. A null classBeanList makes the ArrayList constructor throw NullPointerException.
     */
    public PhoneAlbumBean lightCopy() {
        return new PhoneAlbumBean(time, new ArrayList<>(this.classBeanList));
    }
    public void setClassBeanList(List<ClassBean> classBeanList) {
        this.classBeanList = classBeanList;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
