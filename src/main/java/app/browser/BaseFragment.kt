/*
 * Shared base for the app's fragments. It gives a nullable AppCompatActivity, a context that
 * throws IllegalStateException while detached, a class-name log tag, and an empty clearCache hook.
 */
package app.browser

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: the host activity as an AppCompatActivity (null while detached),
 * a log tag and a view-cache hook that subclasses may override.
 */
open class BaseFragment : Fragment() {

    open val logTag: String get() = javaClass.simpleName

    fun hostActivity(): AppCompatActivity? = activity as? AppCompatActivity

    fun fragmentContext(): Context = requireContext()

    /**
     * Called when the fragment's view goes away; cached views must be dropped here.
     */
    open fun clearCache() {
    }
}
