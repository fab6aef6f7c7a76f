/* Stand-in for PictureSelector's LocalMedia: one picked file; the stand-in neither crops nor compresses, so every path is the picked file's. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    /** One of PictureConfig.TYPE_*, which equal PictureMimeType.ofImage()/ofAudio() for images and audio. */
    private final int type;

    public LocalMedia(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public int getMimeType() {
        return type;
    }

    public int getPictureType() {
        return type;
    }

    /** The stand-in does not read media durations. */
    public long getDuration() {
        return 0L;
    }
}
