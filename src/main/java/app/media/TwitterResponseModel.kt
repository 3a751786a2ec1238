package app.media

import java.io.Serializable

/**
 * Every field is non-null, and size is an Int, so it cannot exceed Int.MAX_VALUE.
 */
data class TwitterResponseModel(
    @m9.b("source") val source: String,
    @m9.b("text") val text: String,
    @m9.b("thumb") val thumb: String,
    @m9.b("type") val type: String,
    @m9.b("duration") val duration: Int,
    @m9.b("bitrate") val bitrate: Int,
    @m9.b("url") val url: String,
    @m9.b("size") val size: Int
) : Serializable
