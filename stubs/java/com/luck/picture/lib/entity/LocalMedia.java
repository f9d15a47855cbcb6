// Stand-in for PictureSelector's LocalMedia (com.github.LuckSiege:PictureSelector), which no registry
// serves: one picked media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here; the cut flag and cutPath have no setters, so isCut stays false and getCutPath
 * null, unlike PictureSelector's LocalMedia, which sets both after cropping.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String pictureType = "image/jpeg";
    private int mimeType = 1;
    private long duration;
    private boolean cut;
    private String cutPath;
    private boolean compressed;
    private String compressPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
