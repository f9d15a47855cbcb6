// Stand-in for PictureSelector's PictureMimeType (com.github.LuckSiege:PictureSelector), which no registry
// serves: the media kinds (1 image, 2 video, 3 audio) and the kind of a MIME type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The media kind of a MIME type such as "image/jpeg": 1 image, 2 video, 3 audio. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }
}
