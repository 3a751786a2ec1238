package com.example.videodownloader.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One ad placement of the remote settings: whether it shows, and its count.
 */
@Keep
data class RemoteAdDetails(
    @SerializedName("show") val show: Boolean,
    @SerializedName("count") val count: Int
)
