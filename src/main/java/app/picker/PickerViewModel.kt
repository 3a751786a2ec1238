/*
 * Holds two LiveData values that the picker and its host share through a ViewModel scoped to the
 * activity; neither has a value until one is set.
 */
package app.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vimeo.config.PendingVideos.MediaItem

/**
 * What the picker last started: the chosen video, and that a download started.
 */
class PickerViewModel : ViewModel() {
    val selectedVideo = MutableLiveData<MediaItem>()
    val downloadStarted = MutableLiveData<Boolean>()
}
