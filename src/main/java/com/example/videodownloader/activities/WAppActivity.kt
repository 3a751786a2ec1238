/*
 * Lists the files of a folder the user granted through the document tree picker as a three-column
 * grid, and opens a preview for the tapped item. The granted tree URI is stored under
 * "wa_tree_uri" in shared preferences held by SaverPrefs. onActivityResult and onResume call
 * loadStatusesData once a URI is stored. Each load runs on IO in the activity's own Job, waits for
 * the previous load, clears and refills allFiles and statusList, then switches to Main to give the
 * adapter a copy and toggle the loader, grid and empty views. onDestroy cancels that Job.
 */
package com.example.videodownloader.activities

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import app.browser.MediaItem
import app.browser.PrefsHolder as SaverPrefs
import app.browser.StatusAdapter
import app.callbacks.WaTreeUriResultCallback
import app.dialog.AppUtils
import storage.StorageUtils as StorageDirs
import app.ui.ActionClickListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.databinding.ActivityWappBinding

class WAppActivity : AppCompatActivity(), View.OnClickListener,CoroutineScope {
    /**
     * Matched in onActivityResult to recognise the folder-picker result.
     */
    private val requestCode = 101

    /**
     * Records whether the list had items before the current load cleared it, so the permission
     * helper runs only when the list goes from empty to non-empty.
     */
    private var hasStatuses = false
    private val statusList = ArrayList<MediaItem>()
    private var adapter: StatusAdapter? = null
    private val allFiles = ArrayList<DocumentFile>()
    private lateinit var binding: ActivityWappBinding
    /**
     * Every launch from this activity runs on the IO dispatcher as a child of scope, so cancelling
     * scope stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED.
     */
    val folderPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WaTreeUriResultCallback(this)
        )
    private val scope = Job()
    private var loadJob: Job? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for requestCode 101 is handled. A cancelled picker leaves the
        // stored URI unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Throws if a successful result carries no intent.
            val treeUri = data!!.data
            Log.e("onActivityResult: ", "" + data.data)
            try {
                // Makes the grant survive process restarts. A failure is only logged, and the URI
                // is still stored and loaded below.
                contentResolver.takePersistableUriPermission(
                    treeUri!!, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val uriAccess = treeUri.toString()
            // The shared preferences are created on first use by whichever path reaches them
            // first.
            if (SaverPrefs.prefs == null) {
                SaverPrefs.prefs =
                    applicationContext.getSharedPreferences("all_saver_data", MODE_PRIVATE)
            }
            SaverPrefs.prefs!!.edit().putString("wa_tree_uri", uriAccess).apply()

            loadStatusesData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> {
                onBackPressed()
            }
            R.id.wappBtn -> {
                var isWhatsAppInstalled = false
                // The launch intent is fetched up front. Whether the app is installed is decided
                // by getPackageInfo.
                var whatsAppIntent: Intent? =
                    packageManager.getLaunchIntentForPackage("com.whatsapp")
                try {
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    isWhatsAppInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    isWhatsAppInstalled = false
                }
                // If launching fails with ActivityNotFoundException, the app's store page is
                // opened instead.
                if (isWhatsAppInstalled) {
                    try {
                        startActivity(whatsAppIntent)
                    } catch (e: ActivityNotFoundException) {
                        whatsAppIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                        startActivity(whatsAppIntent)
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Whatsapp not install in your device!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logScreen(this)


        binding = ActivityWappBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val waDir = StorageDirs.downloadWhatsAppDir.absolutePath

        binding.apply {
            myRecyclerView0.setHasFixedSize(true)
            val layoutManager = GridLayoutManager(applicationContext, 3)
            myRecyclerView0.layoutManager = layoutManager
            // A tap sends every current item's path, the tapped position and the isWApp flag, so
            // the preview can page through the whole grid.
            adapter = StatusAdapter { data, position ->
                startActivity(Intent(this@WAppActivity, PreviewActivity::class.java)
                    .putStringArrayListExtra("paths", adapter!!.items.mapTo(ArrayList()) { it.path })
                    .putExtra("position", position).putExtra("isWApp", true))
            }
            myRecyclerView0.adapter = adapter
            sAccessBtn.setOnClickListener(ActionClickListener2(this@WAppActivity, 1))
            backBtn.setOnClickListener(this@WAppActivity)
        }

        val path =
            java.io.File.separator

        // initialize folder
        File(Environment.getExternalStorageDirectory().toString() + path + resources.getString(R.string.foldername) + path).apply {

            if (!exists()) mkdir()
        }

        binding.wappBtn.setOnClickListener(this@WAppActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running or queued load together with its pending UI update.
        scope.cancel()
    }

    override fun onResume() {
        Analytics.logScreen(this)
        super.onResume()

        if (SaverPrefs.prefs == null) {
            SaverPrefs.prefs =
                applicationContext.getSharedPreferences("all_saver_data", MODE_PRIVATE)
        }
        val accessedStatusUri = SaverPrefs.prefs!!.getString("wa_tree_uri", "")
        // Loads only after a tree URI has been stored; until then the layout's initial views stay
        // as they are.
        if (accessedStatusUri != "") {
            loadStatusesData()
        }
    }

     fun loadStatusesData() {
        binding.apply {
            // Shows the loader and hides the grid, access button and empty message while the load
            // runs.
            loader.visibility = View.VISIBLE
            myRecyclerView0.visibility = View.GONE
            sAccessBtn.visibility = View.GONE
            isEmptyList.visibility = View.GONE
        }
        // A newer load waits until the one before it has finished, so two loads never fill the
        // lists at once.
        val previous = loadJob
        loadJob = launch {
            previous?.join()
            // Read before the clear below, so it reflects the previous load's result.
            hasStatuses = statusList.isNotEmpty()
            allFiles.clear()
            statusList.clear()

            if (SaverPrefs.prefs == null) {
                SaverPrefs.prefs =
                    applicationContext.getSharedPreferences("all_saver_data", MODE_PRIVATE)
            }
            val accessedStatusUri = SaverPrefs.prefs!!.getString("wa_tree_uri", "")
            val documentsTree = DocumentFile.fromTreeUri(
                applicationContext, Uri.parse(accessedStatusUri)
            )
            // The tree is listed only if it exists, is a directory, and is both readable and
            // writable. Otherwise files is null, the list stays empty and the empty message is
            // shown.
            val files: Array<DocumentFile>? =
                if (documentsTree != null && documentsTree.exists() && documentsTree.isDirectory
                    && documentsTree.canRead() && documentsTree.canWrite()
                ) {
                    documentsTree.listFiles()
                } else {
                    null
                }
            files?.let { allFiles.addAll(it) }

            val filesSize = allFiles.size
            for (i in 0 until filesSize) {
                // Skips entries whose URI contains ".nomedia". For example, five entries with one
                // such marker give four grid items.
                if (!allFiles[i].uri.toString().contains(".nomedia")) {
                    statusList.add(
                        MediaItem(
                            allFiles[i].uri.toString(), allFiles[i].name
                        )
                    )
                }
            }
            withContext(Dispatchers.Main) {
                // Example: on the first load after a grant, hasStatuses is false and items were
                // found, so the helper runs. A later refresh that started with items skips it.
                if (statusList.isNotEmpty() && !hasStatuses) {
                    AppUtils.hasStoragePermission(this@WAppActivity)
                }
                // The grid gets its own copy, as the next load refills statusList on IO.
                adapter?.items = ArrayList(statusList)
                // Redraws the whole grid, since the list was replaced rather than edited.
                adapter?.notifyDataSetChanged()
                binding.apply {
                    loader.visibility = View.GONE
                    myRecyclerView0.visibility = View.VISIBLE
                    // The grid stays visible but empty, and the message explains why.
                    if (statusList.isEmpty()) {
                        isEmptyList.visibility = View.VISIBLE
                    } else {
                        isEmptyList.visibility = View.GONE
                    }
                }
            }

        }
    }

}
