/*
 * Holds ad settings read from a JSON payload, with one RemoteAdDetails value for each named
 * screen, list or sheet placement. Gson matches each JSON key to the field whose SerializedName
 * carries that key, and any key missing from the payload keeps its declared default. The defaults
 * differ only in their first argument, while the second is always 2.
 */
package com.example.videodownloader.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use. For example, a payload holding only "splashNative" fills that
 * field, while trendingListNative stays RemoteAdDetails(false, 2). Keep stops code shrinking from
 * stripping the class or its members.
 */
@Keep
data class RemoteAdSettings(
    @SerializedName("splashInterstatial")val splashInterstatial: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("videoPlayClickInterstatial") val videoPlayClickInterstatial: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("deleteSavedVideoInterstatial") val deleteSavedVideoInterstatial: RemoteAdDetails = RemoteAdDetails(false, 2),
    @SerializedName("settingScreenNative") val settingScreenNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("settingBackInterstatial") val settingBackInterstatial: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("browserBackInterstatial") val browserBackInterstatial: RemoteAdDetails = RemoteAdDetails(false, 2),
    @SerializedName("urlScreenNative") val urlScreenNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("homeScreenBottomNative") val homeScreenBottomNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("trendingListNative") val trendingListNative: RemoteAdDetails = RemoteAdDetails(false, 2),
    @SerializedName("trendingTopNative") val trendingTopNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("downloadListNative") val downloadListNative: RemoteAdDetails = RemoteAdDetails(false, 2),
    @SerializedName("downloadBottomNative") val downloadBottomNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("inProgressListNative") val inProgressListNative: RemoteAdDetails = RemoteAdDetails(false, 2),
    @SerializedName("inProgressBottomNative") val inProgressBottomNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("splashNative") val splashNative:  RemoteAdDetails = RemoteAdDetails(true, 2),
    @SerializedName("exitBottomSheetNative") val exitBottomSheetNative: RemoteAdDetails = RemoteAdDetails(true, 2)
)
