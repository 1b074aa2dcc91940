package com.edu.eduapp.widget.photopicker;

/**
 * One picture or video of the phone's media, as listed by the photo picker. viewType tells the
 * album grid whether the cell is the camera tile.
 */
public class Image {
    public String path;
    public String name;
    public long time;
    /** 0 for a video, 1 for a picture. */
    public int type;
    /**
     * Both constructors leave this at 1. The no-argument constructor also leaves type at 0, which
     * reads as a video.
     */
    public int viewType = 1;

    public Image() {
    }

    public Image(String path, String name, long time, int type) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.type = type;
    }
}
