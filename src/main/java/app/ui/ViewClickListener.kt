/*
 * Routes clicks for several screens by the action code given at construction, casting target to
 * the type each code expects. Code 0 pastes clipboard text into a URL field. Code 1 handles the
 * preview screen's back, delete, share and save buttons by view id. Code 2 empties and closes a
 * download dialog, code 3 starts the home fragment's fixed-site action and code 4 forwards a click
 * to a list row. Code 5 clears an edit text, and any other code finishes the language activity
 * with a true result.
 */
package app.ui

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.documentfile.provider.DocumentFile
import app.browser.HomeFragment
import app.callbacks.DeleteConfirmListener
import app.callbacks.DialogDismissListener
import app.dialog.AppUtils
import app.language.LanguageAdapter
import app.picker.DownloadDialog
import app.storage.StorageHelper
import com.example.videodownloader.activities.PreviewActivity
import com.talroza.apero.languageopen.LanguageFirstOpenActivity
import java.net.URLConnection
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

internal class ViewClickListener(
    private val target: Any?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as UrlSearchFragment
                val urlField = fragment.databinding.urlField
                if (urlField != null) {
                    urlField.setText(ClipboardHelper.getText(fragment.context))
                }
            }
            1 -> {
                val activity = target as PreviewActivity
                // The clicked view must be non-null here; an id other than the four handled ones
                // does nothing.
                when (view!!.id) {
                    R.id.backIV -> activity.onBackPressed()
                    R.id.menu_delete -> {
                        // With an empty media list the screen closes instead; the dialog's Yes
                        // button hands the delete to DeleteConfirmListener.
                        if (activity.mediaList!!.size > 0) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle("Delete")
                                .setMessage("Sure to Delete this Image?")
                                .setPositiveButton("Yes", DeleteConfirmListener(activity))
                                .setNegativeButton("No", DialogDismissListener())
                                .show()
                        } else {
                            activity.finish()
                        }
                    }
                    R.id.menu_share -> {
                        if (activity.mediaList!!.size > 0) {
                            // The shared file is the one on the pager's current page, so list
                            // index and pager position must stay in step.
                            val filePath =
                                activity.mediaList!![activity.binding.viewPager.currentItem].path

                            // Content URIs get their type from the document provider and plain
                            // paths get it from the file name. A null type counts as not video;
                            // for example, video/mp4 gives true and image/jpeg gives false.
                            val isVideo = if (filePath.startsWith("content")) {
                                val type = DocumentFile.fromSingleUri(
                                    activity,
                                    Uri.parse(filePath)
                                )!!.type
                                type?.startsWith("video") == true
                            } else {
                                val type = URLConnection.guessContentTypeFromName(filePath)
                                type?.startsWith("video") == true
                            }

                            StorageHelper.shareFile(
                                activity,
                                activity.mediaList!![activity.binding.viewPager.currentItem].path,
                                isVideo
                            )
                        } else {
                            activity.finish()
                        }
                    }
                    R.id.menu_save -> {
                        if (activity.mediaList!!.size > 0) {
                            try {
                                // The success toast shows only when saveStatus returns normally,
                                // and any exception it throws becomes the long failure toast. The
                                // isWApp extra defaults to false when absent.
                                StorageHelper.saveStatus(
                                    activity,
                                    activity.mediaList!![activity.binding.viewPager.currentItem].path,
                                    activity.intent.getBooleanExtra("isWApp", false)
                                )
                                Toast.makeText(
                                    activity,
                                    "Status saved successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: Exception) {
                                Toast.makeText(
                                    activity,
                                    "Sorry we can't move file.try with other file.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            2 -> {
                val picker = target as DownloadDialog
                picker.videoList.clear()
                picker.dismiss()
            }
            3 -> {

                val homeFragment = target as HomeFragment
                Log.d("Vimeo_Btn_Click", "Vimeo button is clicked")
                val activity = homeFragment.hostActivity()
                // The keyboard is hidden against the button view only while a host activity
                // exists; the navigation call runs either way.
                activity?.let { AppUtils.hideKeyboard(homeFragment.databinding.layoutViemoBtn, it) }
                homeFragment.onNextAction(homeFragment.getString(R.string.vimeourl), "vimeo")
            }
            4 -> {
                val holder = target as LanguageAdapter.LanguageViewHolder
                // Forwards to the row's own click handling, so this control acts like a tap on the
                // whole row.
                holder.itemView.performClick()
            }
            5 -> {
                val searchEdit = target as EditText
                searchEdit.setText("")
            }
            else -> {
                val activity = target as LanguageFirstOpenActivity
                activity.finishWithResult(true)
            }
        }
    }
}
