/*
 * Gson-mapped entry for one video. Each property is filled from the JSON key named in its
 * SerializedName annotation, and Serializable lets instances be put into Intents or Bundles.
 */
package app.media

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TwitterResponseModel(
    @SerializedName("source") val source: String,
    @SerializedName("text") val text: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("type") val type: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("bitrate") val bitrate: Int,
    @SerializedName("url") val url: String,
    @SerializedName("size") val size: Int
) : Serializable
