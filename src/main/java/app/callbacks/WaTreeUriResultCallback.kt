/*
 * Handles the folder picker result for the status screen. On success, it takes persistent read and
 * write access to the chosen tree URI, saves the URI string under "wa_tree_uri" in the
 * "all_saver_data" preferences, and then reloads the statuses. Any other result code does nothing.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.browser.PrefsHolder
import com.example.videodownloader.activities.WAppActivity

class WaTreeUriResultCallback(val activity: WAppActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val treeUri = intent!!.data
                Log.e("onActivityResult: ", intent.data.toString())
                // A failure to persist the permission is only printed, and the URI is still saved
                // and used.
                try {
                    activity.contentResolver.takePersistableUriPermission(
                        treeUri!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val uriStr = treeUri.toString()
                // The shared preferences holder is created here if no other code has set it yet.
                if (PrefsHolder.prefs == null) {
                    PrefsHolder.prefs = activity.applicationContext.getSharedPreferences(
                        "all_saver_data", Context.MODE_PRIVATE
                    )
                }
                PrefsHolder.prefs?.edit()?.putString("wa_tree_uri", uriStr)?.apply()
                activity.loadStatusesData()
            }
        }
}
