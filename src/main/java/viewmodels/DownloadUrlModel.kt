package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the download tabs.
 */
class DownloadUrlModel : ViewModel() {
    /** Posted when the saved videos change, so the completed page reloads. */
    val list = MutableLiveData<Any?>()
}
