package app.dialog

import com.example.videodownloader.datamodel.VideoListModel
import com.google.gson.reflect.TypeToken

/**
 * Adds nothing of its own; all behaviour comes from Gson's TypeToken typed to VideoListModel.
 */
internal class VideoListLoader : TypeToken<VideoListModel>()
