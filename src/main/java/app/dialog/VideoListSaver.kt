package app.dialog

import com.example.videodownloader.datamodel.VideoListModel
import s9.a_2

/**
 * Adds nothing of its own; all behaviour comes from a_2 typed to VideoListModel.
 */
internal class VideoListSaver : a_2<VideoListModel>()
