/*
 * POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33).
 */
package util

import android.Manifest

/**
 * Runtime permissions the app asks for.
 */
object PermissionUtils {
    val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
}
