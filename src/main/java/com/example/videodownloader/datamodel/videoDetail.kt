/*
 * Mutable, Java-serializable record describing one video entry, its links, quality and chunked and
 * checked flags.
 */
package com.example.videodownloader.datamodel

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Most text fields default to empty strings, downloadUrl to null and quality to "Unknown Quality".
 */
@Keep
data class videoDetail(
    var size: String? = "",
    var id: String? = "",
    var type: String? = "",
    var link: String? = "",
    var name: String? = "",
    var page: String? = "",
    var chunked: Boolean = false,
    var checked: Boolean = false,
    var website: String? = "",
    var downloadUrl: String? = null,
    var quality: String? = "Unknown Quality"
) : Serializable
