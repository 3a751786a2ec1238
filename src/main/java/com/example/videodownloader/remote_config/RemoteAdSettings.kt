package com.example.videodownloader.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

@Keep
data class RemoteAdSettings(
    @b("splashInterstatial")val splashInterstatial: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("videoPlayClickInterstatial") val videoPlayClickInterstatial: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("deleteSavedVideoInterstatial") val TrendingVideoBackInterstatial: RemoteAdDetails = RemoteAdDetails(false, 2),
    @b("settingScreenNative") val settingScreenNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("settingBackInterstatial") val settingBackInterstatial: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("browserBackInterstatial") val browserBackInterstatial: RemoteAdDetails = RemoteAdDetails(false, 2),
    @b("urlScreenNative") val urlScreenNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("homeScreenBottomNative") val homeScreenBottomNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("trendingListNative") val trendingListNative: RemoteAdDetails = RemoteAdDetails(false, 2),
    @b("trendingTopNative") val trendingTopNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("downloadListNative") val downloadListNative: RemoteAdDetails = RemoteAdDetails(false, 2),
    @b("downloadBottomNative") val downloadBottomNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("inProgressListNative") val inProgressListNative: RemoteAdDetails = RemoteAdDetails(false, 2),
    @b("inProgressBottomNative") val inProgressBottomNative: RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("splashNative") val splashNative:  RemoteAdDetails = RemoteAdDetails(true, 2),
    @b("exitBottomSheetNative") val exitBottomSheetNative: RemoteAdDetails = RemoteAdDetails(true, 2)
)
