/*
 * A function object used as the dashboard's download-button callback. When called with true, it
 * checks for storage permission. If permission is missing, it builds a permission request dialog
 * with granted and denied texts and runs it, and the outcome goes to the activity's permission
 * listener. It returns Unit.
 */
package app.callbacks

import android.Manifest
import android.util.Log
import com.example.videodownloader.activities.DashboardActivity
import app.dialog.AppUtils
import permission.PermissionDialogBuilder
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class DownloadButtonClickHandler(val activity: DashboardActivity) : (Any?) -> Any {
    override fun invoke(isClicked: Any?): Any {
        // A null or non-Boolean argument makes this cast throw, and false skips everything.
        if (isClicked as Boolean) {
            Log.d("Download_Btn_Click", "Main Screen download button is clicked")
            if (!AppUtils.hasStoragePermission(activity.applicationContext)) {
                PermissionDialogBuilder().apply {
                    listener = activity.permissionListener
                    title = context.getText(R.string.allow_storage_access)
                    message = context.getText(R.string.you_need_to_allow_access_to_all_the_permission)
                    deniedTitle = activity.getString(R.string.permission_denied)
                    deniedMessage = activity.getString(R.string.permission_denied_msg)
                    settingsButtonText = activity.getString(R.string.settings)
                    // Write and read external storage are requested together in one check.
                    permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }.check()
            }
        }
        return Unit
    }
}
