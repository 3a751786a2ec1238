package com.example.videodownloader.trendingVideos.trendingModel

import com.google.gson.annotations.SerializedName

/**
 * Reply of the video API's GET /videos; only the page of videos is read.
 */
data class trendingResponse(@SerializedName("list") val list: List<list>)
