/*
 * Holds a list of media items together with a current name. @Keep stops code shrinking from
 * removing or renaming the class and its fields.
 */
package com.example.videodownloader.datamodel;

import androidx.annotation.Keep;

import java.util.List;

import app.vimeo.config.PendingVideos;

@Keep
public class VideoListModel {

    public List<PendingVideos.MediaItem> videos;
    public String currentName;

    public VideoListModel(List<PendingVideos.MediaItem> videos, String currentName) {
        this.videos = videos;
        this.currentName = currentName;
    }
}
