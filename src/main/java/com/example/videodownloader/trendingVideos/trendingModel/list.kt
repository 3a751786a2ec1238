package com.example.videodownloader.trendingVideos.trendingModel

import com.google.gson.annotations.SerializedName

/**
 * One video of the trending reply: url is the video's page (opened in the player screen), the
 * other fields are what a row shows. Fields not asked for in fields[] stay null.
 */
data class list(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("duration") val duration: Int?
)
