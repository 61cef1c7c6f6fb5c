// Stand-in for the picture-select SDK's SelectMediaEntity (one media-store item).
package com.stark.picselect.entity;

/**
 * A media file; dateAdded in seconds, duration in ms, size in bytes.
 */
public class SelectMediaEntity {
    private String path;
    private long dateAdded;
    private long duration;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
