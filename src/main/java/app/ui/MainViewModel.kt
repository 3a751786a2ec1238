/*
 * Holds UI state for the main screen as three LiveData values and one data-binding field.
 */
package app.ui

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class MainViewModel(app: Application) : AndroidViewModel(app) {
    val data = MutableLiveData<Any?>()
    @JvmField val progress: ObservableField<Int?> = ObservableField()
    val state = MutableLiveData<Any?>()
    val loading = MutableLiveData<Boolean>()
}
