/*
 * Gson model for a response whose videos array becomes a list of TwitterResponseModel entries.
 */
package app.media

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TwitterResponse(@SerializedName("videos") val videos: ArrayList<TwitterResponseModel>) : Serializable
