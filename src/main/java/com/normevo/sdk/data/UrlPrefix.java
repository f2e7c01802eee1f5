/*
 * Holds three URL prefixes as public mutable strings: one for downloads, one for images and one
 * for videos. Each has a matching getter and setter. A prefix that is never set stays null.
 */
package com.normevo.sdk.data;

public class UrlPrefix {
    public String downloadPrefix;
    public String imagePrefix;
    public String videoPrefix;

    public String getDownloadPrefix() {
        return downloadPrefix;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public String getVideoPrefix() {
        return videoPrefix;
    }

    public void setDownloadPrefix(String downloadPrefix) {
        this.downloadPrefix = downloadPrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public void setVideoPrefix(String videoPrefix) {
        this.videoPrefix = videoPrefix;
    }
}
