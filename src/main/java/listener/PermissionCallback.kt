/*
 * At most one method fires per check(). The denied list holds only the refused permissions.
 */
package listener

/**
 * Result of a PermissionDialogBuilder request.
 */
interface PermissionCallback {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermissions: MutableList<String>)
}
