package com.example.videodownloader.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One ad slot of the remote settings: whether it shows, and its ad type (nothing reads the type).
 */
@Keep
data class RemoteAdDetails(
    @SerializedName("show") val show: Boolean,
    @SerializedName("adType") val adType: Int
)
