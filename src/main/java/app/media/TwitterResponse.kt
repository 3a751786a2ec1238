package app.media

import java.io.Serializable

/**
 * Serializable as a whole only because each TwitterResponseModel is Serializable too.
 */
data class TwitterResponse(@m9.b("videos") val videos: ArrayList<TwitterResponseModel>) : Serializable
