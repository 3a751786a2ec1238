/*
 * Collects app-wide Android helpers as top-level extension functions. These cover permission
 * checks chosen by API level, dp-to-pixel conversion, file-folder lookups through the
 * DownloaderApp singleton, network checks, keyboard hiding, toasts, a feedback mail intent and a
 * URL prefix test. The three dialog builders share one sequence: inflate a layout, create an
 * AlertDialog that ignores outside touches, and show it on a transparent inset background only
 * while the activity is not finishing. They then attach click listeners to the inflated views. The
 * AppUtils object forwards each helper with the receiver as its first argument, and adds a
 * downloads-folder lookup that uses the passed context.
 */
package app.dialog

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.util.browsing_features.MyCustomWebView
import app.vimeo.config.PendingVideos
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.io.File
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Has no initial value, so reading it before an assignment throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var appContext: Context
/**
 * Single entry; hasStoragePermission reads only index 0, and only below API 33.
 */
val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * On API 33 and up, hasStoragePermission needs every one of these three, so one denied media type
 * makes it return false.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
val mediaPermissions = arrayOf(
    Manifest.permission.READ_MEDIA_IMAGES,
    Manifest.permission.READ_MEDIA_VIDEO,
    Manifest.permission.READ_MEDIA_AUDIO
)
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
/**
 * The branch follows the running API level, not the target SDK.
 */
fun Context.hasStoragePermission(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mediaPermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    } else {
        ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED
    }
/**
 * applyDimension multiplies by the display density and toInt truncates toward zero, so 10 dp at
 * density 2.75 gives 27.5, returned as 27.
 */
internal fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics
    ).toInt()
}
/**
 * Ignores the receiver and reads the application singleton; if DownloaderApp.instance is null, the
 * !! throws NullPointerException instead of returning a path.
 */
internal fun Context.getAppFilesPath(): String {
    return DownloaderApp.instance?.applicationContext?.filesDir!!.absolutePath
}

internal fun getStringRes(id: Int, context: Context): String {
    return context.resources.getString(id)
}

/**
 * Uses the view's application window token, so any attached view of that window works; a null
 * manager makes the call a no-op.
 */
internal fun hideKeyboard(view: View, activity: AppCompatActivity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.applicationWindowToken, 0)
}

/**
 * Checks only that a Wi-Fi or cellular transport is present, not that the network reaches the
 * internet.
 */
internal fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // No active network, or no capabilities for it, counts as not connected.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Any other transport, such as Ethernet alone, returns false on this path.
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
    } else {
        // Below API 23 the older NetworkInfo state decides, with no transport filter.
        val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
        activeNetwork.isConnected
    }
}
/**
 * Arguments are in dp, and a null side keeps its current margin; for example, left = 8 on a
 * density-2 screen sets leftMargin to 16 px and leaves the other sides untouched.
 */
fun setMargins(
    view: MyCustomWebView,
    left: Int?,
    top: Int?,
    right: Int?,
    bottom: Int?
) {
    // Any other layout params type makes the call a no-op, with no relayout requested.
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        left?.let { p.leftMargin = it.dpToPx(view.context) }
        top?.let { p.topMargin = it.dpToPx(view.context) }
        right?.let { p.rightMargin = it.dpToPx(view.context) }
        bottom?.let { p.bottomMargin = it.dpToPx(view.context) }
        // Editing the params object in place does not by itself trigger a new layout pass.
        view.requestLayout()
    }
}
internal fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
/**
 * The dialog is built and wired even when the activity is finishing, but in that case it is never
 * shown.
 */
fun Activity.showRatingDialog() {
    val dialog: AlertDialog
    val builder = AlertDialog.Builder(this)
    val dialogView: View = layoutInflater.inflate(R.layout.rating_dailog_box, null)
    builder.setView(dialogView)
    dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    if (!isFinishing) {
        // Fails early when the dialog has no window attributes
        dialog.window?.attributes!!
        // The transparent inset background lets the layout's own shape show, with a 30 px margin
        // on each side of the window.
        dialog.window!!
            .setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30))
        dialog.show()
    }
    val yesButton = dialogView.findViewById<Button>(R.id.btnRate)
    val noButton = dialogView.findViewById<Button>(R.id.btnExit)

    val ratingBar: MaterialRatingBar = dialogView.findViewById(R.id.simpleRatingBar)
    // Rating changes go to RatingChangeListener, and Exit and Rate get their own listeners with
    // flag 0, each holding this dialog.
    ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this, dialog))
    noButton.setOnClickListener(DialogDismissClickListener(dialog, 0))
    yesButton.setOnClickListener(RateUsClickListener(this, dialog, 0))
}
/**
 * Follows the same build-and-show sequence as showRatingDialog; the callback goes only to the Yes
 * listener with flag 3, while Cancel gets flag 1.
 */
fun AppCompatActivity.showVideoCancelDialog(callback: (Boolean) -> Unit) {
    val dialog: AlertDialog
    val builder = AlertDialog.Builder(this)
    val dialogView: View = layoutInflater.inflate(R.layout.video_cancel_dialog, null)
    builder.setView(dialogView)
    dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    if (!isFinishing) {
        // Fails early when the dialog has no window attributes
        dialog.window?.attributes!!
        dialog.window!!
            .setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30))
        dialog.show()
    }
    val yesButton = dialogView.findViewById<TextView>(R.id.tv_btnYes)
    val noButton = dialogView.findViewById<TextView>(R.id.tv_btnCancel)

    yesButton.setOnClickListener(OptionClickListener(callback, this, dialog, 3))
    noButton.setOnClickListener(SwitchDismissListener(this, dialog, 1))
}

/**
 * OK and Cancel both receive the dialog, and Cancel uses flag 0 of the listener class that the
 * cancel dialog uses with flag 1.
 */
internal fun AppCompatActivity.showYoutubeSupportedDialog() {
    val dialog: AlertDialog
    val builder = AlertDialog.Builder(this)
    val dialogView: View = layoutInflater.inflate(R.layout.youtube_supported_dialog, null)
    builder.setView(dialogView)
    dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    if (!isFinishing) {
        // Fails early when the dialog has no window attributes
        dialog.window?.attributes!!
        dialog.window!!
            .setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30))
        dialog.show()
    }
    val cancelButton = dialogView.findViewById<TextView>(R.id.tv_btnCancel)
    val okButton = dialogView.findViewById<TextView>(R.id.tv_btnOK)
    okButton.setOnClickListener(DismissDialogListener(this, dialog))
    cancelButton.setOnClickListener(SwitchDismissListener(this, dialog, 0))
}

/**
 * Does the same lookup as getAppFilesPath but returns null when the application singleton is
 * unset.
 */
internal fun Context.getFilesDirectory(): File? {
    return DownloaderApp.instance?.applicationContext?.filesDir
}
/**
 * Any exception while building or starting the chooser is printed and swallowed, so the caller
 * gets no sign of failure.
 */
internal fun Activity.sendFeedbackEmail() {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT, resources.getString(
                R.string.app_name
            ) + " Feedback"
        )
        intent.type = "text/html"
        // Restricts the intent to a single mail app package, so the chooser offers only that app.
        intent.setPackage("com.google.android.gm")
        startActivity(Intent.createChooser(intent, "Send mail"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Makes a case-insensitive test against the dailymotion_url string plus a trailing slash: with
 * prefix P, "p/abc" matches but "Pabc" does not. A null url makes the !! throw
 * NullPointerException.
 */
internal fun Context.isDailymotionUrl(item: PendingVideos.MediaItem): Boolean =
    item.url?.startsWith("${getString(R.string.dailymotion_url)}/", true)!!

/**
 * The helpers above in the AppUtils.x(receiver, …) form most callers use; both forms run the same
 * code.
 */
object AppUtils {
    fun hasStoragePermission(context: Context) = context.hasStoragePermission()
    fun getAppFilesPath(context: Context) = context.getAppFilesPath()
    fun hideKeyboard(view: View, activity: AppCompatActivity) = app.dialog.hideKeyboard(view, activity)
    fun isNetworkConnected(context: Context) = context.isNetworkConnected()
    fun showToast(activity: Activity, message: String) = activity.showToast(message)
    fun showRatingDialog(activity: Activity) = activity.showRatingDialog()
    fun showVideoCancelDialog(activity: AppCompatActivity, callback: (Boolean) -> Unit) =
        activity.showVideoCancelDialog(callback)
    fun showYoutubeSupportedDialog(activity: AppCompatActivity) = activity.showYoutubeSupportedDialog()
    /**
     * Unlike getDownloadDir, which reads the passed context, this goes through the app singleton
     * and yields null when it is unset.
     */
    fun getFilesDirectory(context: Context) = context.getFilesDirectory()
    fun sendFeedbackEmail(activity: Activity) = activity.sendFeedbackEmail()
    fun isDailymotionUrl(context: Context, item: PendingVideos.MediaItem) = context.isDailymotionUrl(item)

    /**
     * Folder the downloads are saved in: the app's files folder, where the saved-videos page
     * lists them.
     */
    fun getDownloadDir(context: Context): File = context.filesDir
}
