/*
 * Handles clicks for several screens through one listener: the action code picked at construction
 * chooses the branch, and target is cast to the type that branch expects, so a mismatched pair
 * throws ClassCastException on click. Code 0 runs a URL search from a fragment's field. Code 1
 * opens the system folder picker at a status-media folder once the checked package is found. Code
 * 2 cancels its target, and any other code dismisses a power menu.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import android.widget.Toast
import app.dialog.AppUtils
import com.example.videodownloader.activities.WAppActivity
import com.facebook.internal.h0_2
import com.skydoves.powermenu.AbstractPowerMenu
import java.io.File
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

internal class ActionClickListener2(
    private val target: Any?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as UrlSearchFragment
                val urlField = fragment.databinding.urlField
                if (urlField != null) {
                    // Empty or null text shows the invalid-URL toast and skips the search; a
                    // missing field makes the click do nothing at all.
                    if (urlField.text.isNullOrEmpty()) {
                        val activity = fragment.hostActivity()
                        if (activity != null) {
                            AppUtils.showToast(
                                activity,
                                fragment.getString(R.string.invalid_url)
                            )
                        }
                    } else {
                        // The keyboard is hidden only after search has taken the field, and only
                        // while the fragment still has a host activity.
                        fragment.search(urlField)
                        val activity = fragment.hostActivity()
                        if (activity != null) {
                            AppUtils.hideKeyboard(urlField, activity)
                        }
                    }
                }
            }
            1 -> {
                val activity = target as WAppActivity

                var isAppInstalled: Boolean
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means it is installed.
                    activity.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    isAppInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    isAppInstalled = false
                }

                if (isAppInstalled) {
                    val storageManager =
                        activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val storageFile =
                        "${Environment.getExternalStorageDirectory()}${File.separator}Android/media/com.whatsapp/WhatsApp${File.separator}Media${File.separator}.Statuses"

                    // Picks one of two percent-encoded relative paths: the longer one when the
                    // status folder exists under the media directory of primary external storage,
                    // otherwise the shorter fallback.
                    val primaryUri = if (File(storageFile).isDirectory) {
                        "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                    } else {
                        "WhatsApp%2FMedia%2F.Statuses"
                    }


                    // From Q the storage volume builds the tree intent, and its initial URI is
                    // turned from a root form into a document form by text replacement, with the
                    // encoded separator and the chosen path appended. Older versions build the
                    // same kind of document URI on the external storage provider by hand.
                    val targetIntent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                            .apply {
                                val extra =
                                    getParcelableExtra<Uri?>(DocumentsContract.EXTRA_INITIAL_URI).toString()
                                putExtra(
                                    DocumentsContract.EXTRA_INITIAL_URI,
                                    Uri.parse(extra.replace("/root/", "/document/") + "%3A" + primaryUri)
                                )
                            }
                    } else {
                        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                            putExtra(
                                DocumentsContract.EXTRA_INITIAL_URI,
                                Uri.parse("content://com.android.externalstorage.documents/document/primary%3A$primaryUri")
                            )
                        }
                    }

                    // These flags ask that read and write access cover the whole picked tree by
                    // prefix, and that the grant may be persisted.
                    targetIntent.apply {
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                    }


                    // The picked folder comes back through the activity's registered launcher, not
                    // through this listener.
                    activity.folderPickerLauncher.launch(targetIntent)
                } else {
                    Toast.makeText(
                        activity,
                        "Please Install WhatsApp For Download Status!!!!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> {
                val dialog = target as h0_2
                dialog.cancel()
            }
            else -> {
                (target as AbstractPowerMenu<*, *>).dismiss()
            }
        }
    }
}
