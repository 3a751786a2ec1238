package app.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext

/**
 * The activity-scoped view model, built from its Koin definition and kept by the activity's
 * ViewModelProvider. (Koin 4.1's own delegates need lifecycle 2.8 classes; the app's androidx stack
 * is lifecycle 2.6.2.)
 */
inline fun <reified T : ViewModel> Fragment.activityViewModel(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = GlobalContext.get().get(modelClass.kotlin)
    })[T::class.java]
}
