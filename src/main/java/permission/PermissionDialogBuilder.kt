/*
 * Set the fields, then call check(). It keeps only the permissions not yet granted and passes them
 * to PermissionRequestActivity as an intent extra. The builder itself, with its listener and
 * texts, cannot travel in the intent, so it reaches the activity through the static pending slot.
 */
package permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import listener.PermissionCallback
import org.koin.core.context.GlobalContext
import util.ContextHolder

/**
 * Asks for runtime permissions from any code, without an activity at hand: check() reports at once
 * when all are held, otherwise a PermissionRequestActivity asks (after title/message, when set) and
 * reports to the listener. A denial first shows deniedTitle/deniedMessage with a button to the
 * app's settings.
 */
class PermissionDialogBuilder {
    var listener: PermissionCallback? = null
    var title: CharSequence? = null
    var message: CharSequence? = null
    var deniedTitle: CharSequence? = null
    var deniedMessage: CharSequence? = null
    var settingsButtonText: CharSequence? = null
    var permissions: Array<String> = emptyArray()

    /** The application context, from Koin's ContextHolder. */
    val context: Context get() = GlobalContext.get().get<ContextHolder>().context

    fun check() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // An empty permissions array also lands here and reports granted without asking.
        if (missing.isEmpty()) {
            listener?.onPermissionGranted()
            return
        }
        // Only one request is tracked. A second check() before the first answers replaces pending,
        // and the activity reports to whichever builder is there when results arrive.
        pending = this
        // NEW_TASK is required because the context is the application context, not an activity.
        context.startActivity(
            Intent(context, PermissionRequestActivity::class.java)
                .putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, missing.toTypedArray())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Internal, so that PermissionRequestActivity can read and clear it.
     */
    internal companion object {
        /** The request the PermissionRequestActivity answers. */
        var pending: PermissionDialogBuilder? = null
    }
}
