/*
 * Started by PermissionDialogBuilder.check(). It may first explain with a dialog, then runs the
 * system permission request. On the result it takes and clears the pending builder. If everything
 * was granted it reports at once. Otherwise it shows the denied dialog and reports on dismissal.
 * Once a result arrives, every path finishes the activity.
 */
package permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Invisible screen that asks for the permissions of the pending PermissionDialogBuilder and tells
 * its listener the outcome.
 */
class PermissionRequestActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance does not ask again. The system delivers the earlier request's result
        // to it.
        if (savedInstanceState != null) return
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        val builder = PermissionDialogBuilder.pending
        // Asks at once when there is no builder, or when the builder has neither a title nor a
        // message. In the else branch the builder cannot be null, because a null builder makes
        // both sides of the test true.
        if (builder?.title == null && builder?.message == null) {
            requestPermissions(permissions, REQUEST_CODE)
        } else {
            AlertDialog.Builder(this)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> requestPermissions(permissions, REQUEST_CODE) }
                .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val builder = PermissionDialogBuilder.pending
        // Clearing before any callback means that a listener calling check() again sets a fresh
        // pending, which this result leaves alone.
        PermissionDialogBuilder.pending = null
        // A missing grant result counts as denied. An interrupted request delivers empty results,
        // so every permission is denied. Example: [CAMERA, RECORD_AUDIO] with results [GRANTED]
        // gives denied = [RECORD_AUDIO].
        val denied = permissions.filterIndexed { i, _ ->
            grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        }.toMutableList()
        // With no builder there is no listener to tell, so the activity only finishes.
        if (builder == null) {
            finish()
        } else if (denied.isEmpty()) {
            finish()
            builder.listener?.onPermissionGranted()
        } else {
            AlertDialog.Builder(this)
                .setTitle(builder.deniedTitle)
                .setMessage(builder.deniedMessage)
                .setCancelable(false)
                .setNegativeButton(R.string.close) { _, _ -> }
                .setPositiveButton(builder.settingsButtonText ?: getString(R.string.settings)) { _, _ ->
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    )
                }
                .setOnDismissListener {
                    // The dialog cannot be cancelled, so it is dismissed only through a button.
                    // After either button, including Settings, the activity finishes and the
                    // listener gets the denied list.
                    finish()
                    builder.listener?.onPermissionDenied(denied)
                }
                .show()
        }
    }

    companion object {
        const val EXTRA_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 10
    }
}
