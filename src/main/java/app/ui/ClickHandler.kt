/*
 * Handles clicks for several screens through one listener whose constructor index picks the
 * action, and casts the shared target to that action's class. Its longest path queues a video from
 * the download dialog. It rejects YouTube links and links already queued or already completed. It
 * then builds a file name that matches no file in the download folder and no queued entry. It puts
 * a new videoDetail at the front of the queue, saves it, and starts the download service with the
 * queue's first entry. It also reports the start through the dialog's view model. The other
 * indexes search a typed URL, open settings, close screens, open the Facebook Watch page, dismiss
 * an alert, or show a language confirmation dialog.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.browser.HomeFragment
import app.callbacks.OpenSettingsAction
import app.dialog.AppUtils
import app.download.DownloadQueues
import app.picker.DownloadDialog
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.WhatsAppStatusScreen
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.datamodel.videoDetail
import com.example.videodownloader.download_feature.download_utils.MyDownloadManagerClass
import com.talroza.apero.languageopen.LanguageFirstOpenActivity
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import java.io.File

/**
 * As with ActionClickListener, the index must match the target's real class, or the cast fails
 * when the view is clicked.
 */
class ClickHandler(val target: View.OnCreateContextMenuListener, val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val fragment = target as UrlSearchFragment
                val binding = fragment.databinding
                val urlField = binding.urlField
                if (urlField != null) {
                    val text = urlField.text
                    // A null or empty field shows an invalid URL toast instead of searching.
                    if (!text.isNullOrEmpty()) {
                        fragment.search(urlField)
                        // hostActivity() may return null, and then the keyboard is not hidden,
                        // although the search has already run.
                        val activity = fragment.hostActivity()
                        if (activity != null) {
                            AppUtils.hideKeyboard(urlField, activity)
                        }
                    } else {
                        val activity = fragment.hostActivity()
                        if (activity != null) {
                            AppUtils.showToast(activity, fragment.getString(R.string.invalid_url))
                        }
                    }
                }
            }
            1 -> {
                val activity = target as DashboardActivity
                Log.d("Setting_Btn_Click", "Setting button is clicked")
                activity.runAction("", OpenSettingsAction(activity))
            }
            2 -> {
                val activity = target as WhatsAppStatusScreen
                activity.finish()
            }
            3 -> {
                val dialog = target as DownloadDialog
                val videoList = dialog.videoList
                // checkedItem indexes videoList, so it must lie inside the list.
                val link = videoList[dialog.checkedItem].link
                // The check ignores case and matches "youtube" anywhere in the link.
                if (!link.contains("youtube", true)) {
                    val checkedLink = videoList[dialog.checkedItem].link
                    // A link already in the active queue, or one in the completed list below, gets
                    // the same already-downloading toast.
                    if (dialog.videoDownloadQueues.downloads.any { it.link == checkedLink }) {
                        AppUtils.showToast(dialog.requireActivity(), dialog.getString(R.string.video_is_already_downloading))
                    } else {
                        val completedLink = videoList[dialog.checkedItem].link
                        if (dialog.alreadyCompletedVideos.videos.any { it.link == completedLink }) {
                            AppUtils.showToast(dialog.requireActivity(), dialog.getString(R.string.video_is_already_downloading))
                        } else {
                            val video = videoList[dialog.checkedItem]
                            val context = dialog.mContext
                            val queues = dialog.videoDownloadQueues
                            val size = video.size
                            val type = video.type
                            val videoLink = video.link
                            val title = video.name
                            val page = video.page
                            val chunked = video.chunked
                            val website = video.website
                            // Keeps word characters, spaces and ()'![]-; for example, "Cat/Dog:
                            // fun!" becomes "CatDog fun!", and the trim then drops leading and
                            // trailing characters at or below a space.
                            val cleaned = title?.let { Regex("[^\\w ()'!\\[\\]\\-]").replace(it, "") }
                            var fileName = cleaned?.trim { it <= ' ' }
                            // A null name counts as length 0, so it becomes "video" below.
                            val length = fileName?.length ?: 0
                            // A name longer than 26 characters is cut to 26, and an empty or
                            // missing name becomes "video".
                            if (length > 26) {
                                // fileName is non-null here because its length was above 26.
                                fileName = fileName!!.substring(0, 26)
                            } else if (fileName.isNullOrEmpty()) {
                                fileName = "video"
                            }
                            // The file lies in the app's download directory; when
                            // DownloaderApp.instance is null the parent is null and File uses the
                            // bare name.
                            var file = File(
                                DownloaderApp.instance?.let { AppUtils.getDownloadDir(it.applicationContext) },
                                "$fileName.$type"
                            )
                            var nameBuilder = StringBuilder(fileName)
                            var counter = 0
                            // Numbers the name until no file on disk has it
                            while (file.exists()) {
                                // If "video.mp4" exists, the next try is "video 1.mp4", then
                                // "video 2.mp4", until one is free.
                                counter++
                                nameBuilder = StringBuilder(fileName)
                                nameBuilder.append(" ")
                                nameBuilder.append(counter)
                                file = File(
                                    DownloaderApp.instance?.let { AppUtils.getDownloadDir(it.applicationContext) },
                                    "$nameBuilder.$type"
                                )
                            }
                            // Numbers the name further until no queued download has it
                            while (true) {
                                // counter continues from the disk loop, so numbers already tried
                                // are not tried again. The queue check compares names without the
                                // extension, case-sensitively; with "video" and "video 1" on disk
                                // and "video 2" queued, the result is "video 3".
                                val candidate = nameBuilder.toString()
                                val downloads = queues.downloads
                                if (!downloads.any { it.name.equals(candidate, false) }) {
                                    val detail = videoDetail()
                                    detail.link = videoLink
                                    detail.name = nameBuilder.toString()
                                    detail.page = page
                                    detail.size = size
                                    detail.type = type
                                    detail.chunked = chunked!!
                                    detail.website = website
                                    // The new entry is put at index 0 and the queue is saved
                                    // before the service is started.
                                    downloads.add(0, detail)
                                    queues.save(context)
                                    // The service extras are read from queues.firstVideo(), not
                                    // from detail directly.
                                    val next = queues.firstVideo()
                                    val intent = DownloaderApp.instance?.downloadIntent
                                    // MyDownloadManagerClass.resetState() runs before the extras
                                    // are filled in and the service is started.
                                    MyDownloadManagerClass.resetState()
                                    intent?.putExtra("link", next?.link)
                                    intent?.putExtra("name", next?.name)
                                    intent?.putExtra("type", next?.type)
                                    intent?.putExtra("size", next?.size)
                                    intent?.putExtra("page", next?.page)
                                    intent?.putExtra("chunked", next?.chunked)
                                    intent?.putExtra("website", next?.website)
                                    DownloaderApp.instance?.startService(intent)
                                    Toast.makeText(
                                        dialog.context,
                                        dialog.getString(R.string.downloading_started),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    // selectedVideo is set at once with value, while
                                    // downloadStarted is posted with postValue.
                                    dialog.viewModel.selectedVideo.value = video
                                    dialog.viewModel.downloadStarted.postValue(true)
                                    break
                                }
                                counter++
                                nameBuilder = StringBuilder(fileName)
                                nameBuilder.append(" ")
                                nameBuilder.append(counter)
                            }
                        }
                    }
                } else {
                    AppUtils.showToast(dialog.requireActivity(), dialog.getString(R.string.youtube_videos_not_supported))
                }
                // The dialog is dismissed on every path of this branch, including after each
                // toast.
                dialog.dismiss()
            }
            4 -> {
                val fragment = target as HomeFragment
                Log.d("FBWatch_Btn_Click", "FBWatch button is clicked")
                val activity = fragment.hostActivity()
                if (activity != null) {
                    val layout = fragment.databinding.layoutFbwatch
                    // The keyboard is hidden through the Facebook Watch layout view when a host
                    // activity exists.
                    AppUtils.hideKeyboard(layout, activity)
                }
                // Opens the Facebook Watch URL string resource with the label "facebook.watch".
                fragment.onNextAction(fragment.getString(R.string.fbWatchurl), "facebook.watch")
            }
            5 -> {
                val alertDialog = target as AlertDialog
                alertDialog.dismiss()
            }
            else -> {
                val activity = target as LanguageFirstOpenActivity
                // Builds the language confirmation dialog each time the view is clicked.
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_language_confirm)
                val confirm = dialog.findViewById<TextView>(R.id.txtConfirm)
                val cancel = dialog.findViewById<TextView>(R.id.txtCancel)
                // Index 7 reaches ActionClickListener's else branch, which calls
                // finishWithResult(true); cancel reaches MultiActionClickListener's else branch
                // (index 6), which calls finishWithResult(false).
                confirm.setOnClickListener(ActionClickListener(activity, 7))
                cancel.setOnClickListener(MultiActionClickListener(activity, 6))
                // The dialog takes 80% of the screen width and wraps its height; a 1080 px wide
                // screen gives 864 px.
                val width = activity.resources.displayMetrics.widthPixels * 0.8
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // The dialog is shown only after both buttons have listeners and the window is
                // sized.
                dialog.show()
            }
        }
    }
}
