/*
 * Holds one video's file path, duration, rotation and a selected flag.
 */
package com.lc.model.bean;

public class VideoInfo {
    private String videoPath;
    private long duration;
    private int rotate;
    /**
     * The accessor pair isSelected/setSelected follows JavaBean boolean naming, so the property is
     * seen as "selected".
     */
    private boolean isSelected;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRotate() {
        return rotate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
