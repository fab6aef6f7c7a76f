/* Stand-in for PictureSelector's PictureMimeType: the media kinds to pick, as ints; a picture type is one of PictureConfig.TYPE_*. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** The PictureConfig.TYPE_* of a picture type; the stand-in's picture types already are one. */
    public static int pictureToVideo(int pictureType) {
        return pictureType;
    }

    /** The PictureConfig.TYPE_* of a picture type (2 is video); the stand-in's picture types already are one. */
    public static int isPictureType(int pictureType) {
        return pictureType;
    }
}
