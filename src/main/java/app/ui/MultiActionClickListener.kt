/*
 * Routes one click handler to different screens using an integer action code fixed at
 * construction, and casts the stored host to the screen type that code expects. Codes 0 to 5 each
 * map to one screen, and any other code is treated as the first-open language screen. Most
 * branches make a single call on the host. Code 4 builds a delete confirmation from the fragment's
 * selected videos, and code 5 records a star rating and acts on it.
 */
package app.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import app.browser.DeleteMultipleVideosCallback
import app.browser.DownloadCompleteFragment
import app.dialog.AppUtils
import app.dialog.DialogCancelClickListener
import app.dialog.RateUsClickListener
import app.dialog.RatingDialog
import app.download.DownloadedFile
import core.ScreenState
import com.ads.control.admob.AppOpenManager
import com.example.videodownloader.ExitScreen
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.SettingScreen
import com.example.videodownloader.activities.WhatsAppStatusScreen
import com.example.videodownloader.languages.LanguageScreen
import com.talroza.apero.languageopen.LanguageFirstOpenActivity
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * The host must be the type that onClick casts to for the given action code; a mismatch only shows
 * up as a failed cast when the view is clicked, not when the listener is built.
 */
class MultiActionClickListener(private val instance: View.OnCreateContextMenuListener, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                val host = instance as ExitScreen
                host.finishAffinity()
            }
            1 -> {
                val host = instance as DashboardActivity
                host.getMainBinding().drawerLayout.openDrawer(GravityCompat.START)
            }
            2 -> {
                val host = instance as SettingScreen
                host.startActivity(Intent(host, LanguageScreen::class.java))
            }
            3 -> {
                val host = instance as WhatsAppStatusScreen
                // Delegates to whatever listener btnWhatsApp already has, so this click behaves
                // exactly like a tap on that button.
                host.findViewById<ImageView>(R.id.btnWhatsApp).performClick()
            }
            4 -> {
                val host = instance as DownloadCompleteFragment
                // Only videos flagged as selected are copied, and the delete callback receives
                // this filtered list rather than the full list from getVideos.
                val tempList = ArrayList<DownloadedFile>()
                for (video in host.getVideos()) {
                    if (video.selected) {
                        tempList.add(video)
                    }
                }
                // With nothing selected, only a toast appears and no dialog is built.
                if (tempList.isEmpty()) {
                    host.hostActivity()?.let {
                        AppUtils.showToast(
                            it,
                            host.getString(R.string.no_video_is_selected),
                        )
                    }
                } else {
                    Log.d(
                        host.TAG,
                        "deleteMultipleVideos: temp list size -> " + tempList.size,
                    )
                    // If the fragment has no host activity at this moment, neither the dialog nor
                    // the callback is created.
                    host.hostActivity()?.let { activity ->
                        val callback = DeleteMultipleVideosCallback(host, tempList)
                        val builder = AlertDialog.Builder(activity)
                        val viewDialog = activity.layoutInflater.inflate(R.layout.file_delete_dialog, null)
                        builder.setView(viewDialog)
                        val dialog = builder.create()
                        // Touches outside the dialog do not close it, so it normally closes
                        // through its own Cancel or Delete buttons.
                        dialog.setCanceledOnTouchOutside(false)
                        // The dialog is shown only while the activity is not finishing, but the
                        // button listeners below are attached either way.
                        if (!activity.isFinishing()) {
                            dialog.getWindow()!!.getAttributes()!!
                            dialog.getWindow()!!
                                .setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30))
                            dialog.show()
                        }
                        val textViewAlertCancel = viewDialog.findViewById<TextView>(R.id.tv_btnCancel)
                        val textViewAlertDelete = viewDialog.findViewById<TextView>(R.id.tv_btnDelete)
                        // Cancel uses DialogCancelClickListener with code 1, and Delete passes the
                        // dialog and the callback holding the selected list to RateUsClickListener
                        // with the same code.
                        textViewAlertCancel.setOnClickListener(DialogCancelClickListener(dialog, 1))
                        textViewAlertDelete.setOnClickListener(
                            RateUsClickListener(
                                callback,
                                dialog,
                                1,
                            )
                        )
                    }
                }
            }
            5 -> {
                val host = instance as RatingDialog
                AppOpenManager.c().t = true
                val access = host.preferenceData
                // The rating is marked as shown before the star value is read, so even a zero-star
                // click records it in preferences and in ScreenState.
                access.setRatingShown()
                ScreenState.ratingShown = true
                val rating = host.binding.ratingBar.rating
                // Zero stars only shows a toast and keeps the dialog open, so the user can still
                // rate.
                if (rating == 0.0f) {
                    Toast.makeText(
                        host.getContext(),
                        R.string.kindly_rate_our_application,
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                } else {
                    val activity = host.activity
                    // Whole values from 1 to 4 send feedback by email and dismiss; for example,
                    // 3.0 takes this path.
                    if ((rating == 1.0f) ||
                        (rating == 2.0f) ||
                        (rating == 3.0f) ||
                        (rating == 4.0f)
                    ) {
                        access.setRatingShown()
                        AppUtils.sendFeedbackEmail(activity)
                        host.dismiss()
                    } else if (rating == 5.0f) {
                        access.setRatingShown()
                        val context = host.getContext()
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.packageName),
                            )
                        )
                        host.dismiss()
                    } else {
                        access.setRatingShown()
                        AppUtils.sendFeedbackEmail(activity)
                    }
                }
                // This dismiss runs on every rated path through this branch, including after the
                // earlier dismiss calls.
                host.dismiss()
            }
            else -> {
                // Any code outside 0 to 5 finishes this activity with a false result.
                val host = instance as LanguageFirstOpenActivity
                host.finishWithResult(false)
            }
        }
    }
}
