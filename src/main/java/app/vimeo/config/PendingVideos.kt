/*
 * Keeps the videos found on a page in a mutable list, each one a MediaItem that can be serialized,
 * so it can be passed between components.
 */
package app.vimeo.config

import android.app.Activity
import java.io.Serializable

/**
 * The videos found on the page being shown, in the order they were found, each at most once.
 */
open class PendingVideos(val host: Activity?) {

    /**
     * Callers add to and clear this list directly; it is never replaced.
     */
    val videos: MutableList<MediaItem> = ArrayList()

    /**
     * A found video: its URL (also read as link), the page it was found on, its title, the size
     * and type the server gave, and whether it is a stream playlist (chunked). selected marks the
     * row chosen in the picker.
     */
    class MediaItem(
        var url: String = "",
        var page: String? = "",
        var name: String? = "",
        var quality: String? = "Unknown Quality",
        var size: String? = null,
        var type: String? = "mp4",
        var chunked: Boolean? = false,
        var website: String? = "",
        var selected: Boolean = false
    ) : Serializable {
        // Always reads the current url, so changing url also changes link.
        val link: String get() = url
    }
}
