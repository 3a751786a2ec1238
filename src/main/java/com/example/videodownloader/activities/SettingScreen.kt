/*
 * Runs the settings screen: onCreate restores the saved language, switch states and search-engine
 * label, requests a native ad when online and makes this activity the click handler for seven
 * rows. Search engine, clear cache and delete all each open an AlertDialog built from a custom
 * layout, with a transparent inset background, whose buttons get listener objects carrying a
 * callback, the dialog and an integer. A chosen engine flows through the onSearchEngineSelected
 * lambda into the view model's LiveData, the preference and ScreenState, and the LiveData observer
 * set up in onCreate relabels the row. Deleting all videos walks the store's own list, removing
 * each file from the app files folder, then empties and saves the store.
 */
package com.example.videodownloader.activities

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import ads2.NativeAdManager
import analytics.Analytics
import base.BaseActivity
import app.binding.SettingsBaseBinding
import app.callbacks.BackgroundDownloadToggleListener
import app.callbacks.MobileDataToggleListener
import app.callbacks.NativeAdLoadListener
import app.callbacks.ResetAndDeleteAction
import com.example.videodownloader.download_feature.lists.SavedVideoClass
import app.download.SavedVideoStore
import com.example.videodownloader.remote_config.RemoteAdSettings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import core.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.MultiActionClickListener as ScreenActionListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.AppUtils
import app.dialog.CallbackClickListener
import app.dialog.DialogButtonListener
import app.dialog.MultiActionClickListener
import app.dialog.MultiClickListener
import app.callbacks.DialogDismissListener as OkClickListener
import app.dialog.OptionClickListener
import app.dialog.PreferenceHelper
import app.dialog.SaveOrChoiceClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import viewmodels.SettingsViewModel
import java.io.File

/**
 * Serves as its own View.OnClickListener. onCreate registers it for seven rows, and onClick tells
 * them apart by view id.
 */
class SettingScreen : BaseActivity(), View.OnClickListener
{

    // Assigned by DataBindingUtil.setContentView in onCreate. Reading it before that throws
    // UninitializedPropertyAccessException.
    lateinit var databinding: SettingsBaseBinding

    // Loaded in onCreate. deleteMultipleFiles saves it after clearing the list that it owns.
    private lateinit var completedVideos: SavedVideoStore
    // The delete-all branch of onClick reads this to choose between a "no video" toast and the
    // confirm dialog.
    lateinit var savedVideosList:ArrayList<SavedVideoClass>
    var counter = 0
    // Maps view ids to views already found, so the repeated progress-bar lookups in
    // deleteMultipleFiles skip findViewById.
    private val viewCache = mutableMapOf<Int, View>()

    // Checks the cache first and falls back to findViewById. Only non-null results are stored, so
    // an id absent from the layout is searched again on every call and returns null each time.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


    // Closes the activity directly without calling super.onBackPressed.
    override fun onBackPressed() {
        finish()
    }

    // A null view gives a null id, which matches no branch, so nothing happens.
    override fun onClick(view: View?) {
        val id = view?.id

        if (id == R.id.layoutSearchEngine) {
            // Keeps three stores in step for ids 0 to 3: the LiveData, the "defaultSearchEngine"
            // preference and ScreenState.searchEngine. Any other id changes none of them. postValue
            // is delivered later on the main thread, where the observer in onCreate relabels
            // searchEngineName.
            val onSearchEngineSelected: (Int) -> Unit = { engineId ->
                when (engineId) {
                    0 -> {
                        viewModel.searchEngine.postValue(0)
                        preferences.putInt("defaultSearchEngine", 0)
                        ScreenState.searchEngine = 0
                    }

                    1 -> {
                        viewModel.searchEngine.postValue(1)
                        preferences.putInt("defaultSearchEngine", 1)
                        ScreenState.searchEngine = 1
                    }

                    2 -> {
                        viewModel.searchEngine.postValue(2)
                        preferences.putInt("defaultSearchEngine", 2)
                        ScreenState.searchEngine = 2
                    }

                    3 -> {
                        viewModel.searchEngine.postValue(3)
                        preferences.putInt("defaultSearchEngine", 3)
                        ScreenState.searchEngine = 3
                    }
                }
            }

            // The dialog uses a custom layout. Keeping dialogView lets the rows and check icons be
            // found by id after the dialog is created.
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.search_engine_dialog, null)
            builder.setView(dialogView)
            val alertDialog: AlertDialog = builder.create()

            // Touches outside the dialog don't cancel it. The back key still can, because
            // setCancelable is left at its default.
            alertDialog.setCanceledOnTouchOutside(false)
            // The window is styled and shown only while the activity is not finishing, yet the
            // listeners below are attached in either case. The InsetDrawable puts 35 px of
            // transparent margin on every side of the content.
            if (!isFinishing) {
                alertDialog.window!!.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable((Color.TRANSPARENT)), 35
                    )
                )
                alertDialog.show()
            }

            // Each engine has two clickable views, its row (a LinearLayout) and its check icon (an
            // ImageView). Both get a listener built around onSearchEngineSelected and alertDialog.
            val btnCross = dialogView.findViewById<ImageView>(R.id.btnCross)
            val googleSearchCheckBox = dialogView.findViewById<ImageView>(R.id.cb_google)
            val yahooSearchCheckBox = dialogView.findViewById<ImageView>(R.id.cb_yahoo)
            val bingoSearchCheckBox = dialogView.findViewById<ImageView>(R.id.cb_bingo)
            val baidoSearchCheckBox = dialogView.findViewById<ImageView>(R.id.cb_baido)
            val googleOption = dialogView.findViewById<LinearLayout>(R.id.cb_googleLayout)
            val yahooOption = dialogView.findViewById<LinearLayout>(R.id.cb_yahooLayout)
            val bingoOption = dialogView.findViewById<LinearLayout>(R.id.cb_bingoLayout)
            val baidoOption = dialogView.findViewById<LinearLayout>(R.id.baidoLayout)

            // The close icon's listener receives the activity and the dialog but no callback.
            btnCross.setOnClickListener(
                MultiActionClickListener(this, alertDialog, 1)
            )

            // All four row listeners get 0 as their integer argument, while the icon listeners
            // below get 0 or 1. Which engine id reaches onSearchEngineSelected depends on those
            // listener classes.
            googleOption.setOnClickListener(
                OptionClickListener(onSearchEngineSelected, this, alertDialog, 0),
            )

            yahooOption.setOnClickListener(
                SaveOrChoiceClickListener(onSearchEngineSelected, this, 0, alertDialog)
            )

            bingoOption.setOnClickListener(
                CallbackClickListener(
                    onSearchEngineSelected,
                    this,
                    alertDialog,
                    0
                ),
            )

            baidoOption.setOnClickListener(
                MultiClickListener(
                    onSearchEngineSelected,
                    this,
                    0,
                    alertDialog
                )

            )

            // Reads the saved engine through PreferenceHelper.get(this) instead of the injected
            // preferences field.
            val searchEngine =
                PreferenceHelper.get(this).getInt("defaultSearchEngine")

            // For values 0 to 3, exactly one of the four icons shows ic_selected_saved. Any other
            // value leaves all four with the images from the layout.
            when (searchEngine) {
                0 -> {
                    googleSearchCheckBox.setImageResource(R.drawable.ic_selected_saved)
                    yahooSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    bingoSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    baidoSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                }

                1 -> {
                    yahooSearchCheckBox.setImageResource(R.drawable.ic_selected_saved)
                    googleSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    bingoSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    baidoSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                }

                2 -> {
                    bingoSearchCheckBox.setImageResource(R.drawable.ic_selected_saved)
                    yahooSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    googleSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    baidoSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                }

                3 -> {
                    baidoSearchCheckBox.setImageResource(R.drawable.ic_selected_saved)
                    yahooSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    bingoSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                    googleSearchCheckBox.setImageResource(R.drawable.ic_unselect_saved)
                }
            }


            googleSearchCheckBox.setOnClickListener(
                DialogButtonListener(
                    onSearchEngineSelected, this, alertDialog, 0
                )
            )

            yahooSearchCheckBox.setOnClickListener(
                OptionClickListener(onSearchEngineSelected, this, alertDialog, 1),
            )

            bingoSearchCheckBox.setOnClickListener(
                SaveOrChoiceClickListener(onSearchEngineSelected, this, 1, alertDialog),
            )

            baidoSearchCheckBox.setOnClickListener(
                CallbackClickListener(
                    onSearchEngineSelected,
                    this,
                    alertDialog,
                    1
                ),
            )
        } else if (id == R.id.layoutClearCache) {

            // Acts only when called with true. walkTopDown yields cacheDir itself first and each
            // directory before its contents, and File.delete returns false for a directory that
            // still holds files. The toast and the cacheCleared post follow whatever the deletions
            // returned.
            val onClearCache: (Boolean) -> Unit = { condition ->
                if (condition) {
                    val cacheDir = cacheDir
                    val cacheDirFiles = cacheDir.walkTopDown()
                    var allFilesDeleted = true

                    for (file in cacheDirFiles) {
                        if (!file.delete() && file.exists()) allFilesDeleted = false
                    }

                    val message = getString(R.string.cache_cleared_successfully)
                    AppUtils.showToast(this, message)
                    // The cacheCleared observer in onCreate has an empty body, so this post
                    // changes no view.
                    viewModel.cacheCleared.postValue(true)
                }
            }

            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.clear_cache_dialog, null)
            builder.setView(dialogView)
            val alertDialog: AlertDialog = builder.create()

            alertDialog.setCanceledOnTouchOutside(false)
            if (!isFinishing) {
                // Same styling as the search-engine dialog, but with a 30 px inset.
                alertDialog.window!!.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT), 30
                    )
                )
                alertDialog.show()
            }
            val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btnCancel)
            val btnClearCache = dialogView.findViewById<TextView>(R.id.tv_btnClearCache)

            // Both buttons receive onClearCache, with 1 and 2 as their integers. Which boolean
            // reaches the lambda depends on those listener classes.
            btnCancel.setOnClickListener(
                MultiClickListener(onClearCache, this, 1, alertDialog),
            )

            btnClearCache.setOnClickListener(
                MultiActionClickListener(onClearCache, alertDialog, 2),
            )
        } else if (id == R.id.layoutDeleteAllVideos) {

            // An empty list means nothing to delete: a toast is shown and no dialog is built.
            val savedList = savedVideosList
            if (savedList.isEmpty()) {
                val message = getString(R.string.no_video_found)
                AppUtils.showToast(this, message)
            } else {
                // Built with this activity and handed to the delete button's listener together
                // with the dialog and the integer 4.
                val resetAndDeleteAction = ResetAndDeleteAction(this)

                val builder = AlertDialog.Builder(this)
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.delete_all_video_dialog, null)
                builder.setView(dialogView)
                val alertDialog: AlertDialog = builder.create()

                alertDialog.setCanceledOnTouchOutside(false)
                if (!isFinishing) {
                    alertDialog.window!!.setBackgroundDrawable(
                        InsetDrawable(
                            ColorDrawable(Color.TRANSPARENT), 30
                        )
                    )
                    alertDialog.show()
                }
                val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btnCancel)
                val btnDeleteall = dialogView.findViewById<TextView>(R.id.tv_btnDeleteall)

                btnCancel.setOnClickListener(
                    MultiActionClickListener(this, alertDialog, 0),
                )

                btnDeleteall.setOnClickListener(
                    OptionClickListener(resetAndDeleteAction, this, alertDialog, 4),
                )
            }

        } else if (id == R.id.imgBack) {
            finish()
        } else if (id == R.id.iv_rateUS) {
            AppUtils.showRatingDialog(this)
        } else if (id == R.id.layoutStorageLocation) {
            // Unlike the other dialogs, this one is shown through builder.show() with default
            // cancel behaviour. The message is a fixed path string built around packageName.
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Storage Location")
                .setMessage("storage/emulated/0/Android/data/${packageName}/files")
                .setPositiveButton("OK", OkClickListener())
            builder.show()
        } else if (id == R.id.layoutPremium) {
            Toast.makeText(this, getString(R.string.comming_soon), Toast.LENGTH_SHORT).show()
        }
    }

    // Launches run on the main thread under a Job created here, not under the activity's lifecycle
    // scope.
    val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    // Handles entries from index onward with one recursive call per entry, on the calling thread.
    // With three entries and index 0, the calls go 0, 1, 2 and then 3 == size, which hides the
    // bar, clears and saves. index must lie in 0..size, or list[index] throws.
    fun deleteMultipleFiles(list: ArrayList<SavedVideoClass>, index: Int)
    {
        if (index == list.size) {
            // Dispatchers.Main queues each launch on the main looper in call order. This GONE
            // therefore runs after every VISIBLE posted by the earlier calls.
            coroutineScope.launch(Dispatchers.Main) {
                val progressBar = findCachedView(R.id.mProgressBar) as ProgressBar
                progressBar.visibility = View.GONE
            }
            // Every entry was handled, so the saved list is emptied and stored.
            list.clear()
            completedVideos.save(this)
            return
        }

        // Posted once per entry. Setting VISIBLE again is harmless, and all of these run before
        // the final GONE.
        coroutineScope.launch(Dispatchers.Main){
            val progressBar = findCachedView(R.id.mProgressBar) as ProgressBar
            progressBar.visibility = View.VISIBLE
        }

        // The path is the app files folder plus the entry's fileName. A missing file or a failed
        // delete is passed over without a message, and the walk moves to the next index.
        val appDirectory = AppUtils.getAppFilesPath(this)
        val file = File(appDirectory, list[index].fileName)
        if (file.exists()){
            if(file.delete()){

                // One toast per deleted file. this@SettingScreen is needed because inside launch,
                // this is the CoroutineScope.
                coroutineScope.launch(Dispatchers.Main){
                    val message = getString(R.string.delete_successfully)
                    AppUtils.showToast(this@SettingScreen, message)
                }

            }
        }

        deleteMultipleFiles(list, index + 1)
    }

    // Both delegates are lazy. Koin resolves preferences on first access, and viewModel is scoped
    // to this activity.
    val preferences: PreferenceHelper by inject()
    val viewModel: SettingsViewModel by viewModel()

    // Starts as true and is overwritten in onCreate from the saved preference before anything
    // reads it.
    private var downloadingInBackground = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume logs the screen too, so a fresh start logs it twice: once here and once on
        // resume.
        Analytics.logScreen(this)

        // Must come first, because everything below reads databinding or finds views in this
        // layout.
        databinding = DataBindingUtil.setContentView(this, R.layout.screen_settings)

        //NativeAD
        if (AppUtils.isNetworkConnected(this)) {
            val nativeAdUnitId = "ca-app-pub-0000000000000000/0000000000"
            val nativeAdLayout = R.layout.custom_native_ads_language_first
            val nativeAdContainer: FrameLayout = databinding.adContainer
            val shimmer: ShimmerFrameLayout = databinding.nativeAd.shimmerAd
            NativeAdManager.getInstance().loadNativeAd(
                this,
                nativeAdUnitId,
                nativeAdLayout,
                NativeAdLoadListener(this
                , nativeAdContainer
                , shimmer)
            )
        } else {
            // Offline, no ad request is made and the ad container is hidden.
            databinding.adContainer.isVisible = false
        }



        // Falls back to "English" when the key has never been written.
        val selectedLanguage =
            preferences.sharedPreferences.getString("selectedLanguage", "English")
        databinding.selectedLangName.setText(selectedLanguage.toString())
        // ScreenActionListener is the import alias for app.ui.MultiActionClickListener, a
        // different class from the app.dialog MultiActionClickListener used in the dialogs.
        databinding.layoutLanguageOption.setOnClickListener(ScreenActionListener(this, 2))

        // Defaults to false when the key is absent, so the mobile-data switch starts unchecked on
        // a first run.
        val isMobileDataEnabled =
            preferences.sharedPreferences.getBoolean("isMobileDataEnabled", false)


        savedVideosList = arrayListOf<SavedVideoClass>()

        completedVideos = SavedVideoStore.load(this)

        // The cast requires mProgressBar in screen_settings. This lookup also fills viewCache for
        // the later calls in deleteMultipleFiles.
        val progressBar = findCachedView(R.id.mProgressBar) as ProgressBar
        progressBar.visibility = View.GONE

        // This is the store's own list, so emptying it in deleteMultipleFiles empties the store.
        savedVideosList = completedVideos.videos

        // Selecting the TextView is what lets it scroll as a marquee, if the layout gives it
        // marquee ellipsizing.
        val textview = findCachedView(R.id.tv_download_bg) as TextView
        textview.isSelected = true

        // The preference defaults to true when the key is absent. The switch is set before its
        // listener is attached below, so restoring the saved state does not fire
        // BackgroundDownloadToggleListener.
        downloadingInBackground =
            preferences.sharedPreferences.getBoolean("downloadingInBackground", true)

        databinding.downloadSwitch.isChecked = downloadingInBackground

        // The state is restored before the listener is attached below, so setting isChecked here
        // does not reach MobileDataToggleListener.
        if (isMobileDataEnabled) {
            databinding.mobileDataSwitch.isChecked = true
            databinding.mobileDataStatus.text = getString(R.string.enabled)
        } else {
            databinding.mobileDataSwitch.isChecked = false
            databinding.mobileDataStatus.text = getString(R.string.lbl_disabled)
        }

        databinding.mobileDataSwitch.setOnCheckedChangeListener(MobileDataToggleListener(this))

        databinding.downloadSwitch.setOnCheckedChangeListener(BackgroundDownloadToggleListener(this))

        // An unknown value maps to null and leaves searchEngineName with its layout text.
        val searchEngineId = preferences.getInt("defaultSearchEngine")

        val defaultSearchEngine = when (searchEngineId) {
            0 -> getString(R.string.lbl_google)
            1 -> getString(R.string.lbl_yahoo)
            2 -> getString(R.string.lbl_bingo)
            3 -> getString(R.string.lbl_baido)
            else -> null
        }

        defaultSearchEngine?.let { engine ->
            databinding.searchEngineName.text = engine
        }

        // All seven rows share onClick, which branches on the view id.
        databinding.layoutSearchEngine.setOnClickListener(this)
        databinding.layoutClearCache.setOnClickListener(this)
        databinding.layoutDeleteAllVideos.setOnClickListener(this)
        databinding.imgBack.setOnClickListener(this)
        databinding.ivRateUs.setOnClickListener(this)
        databinding.layoutStorageLocation.setOnClickListener(this)
        databinding.layoutPremium.setOnClickListener(this)

        viewModel.cacheCleared.observe(this) { }

        // Runs on the main thread for each value posted from onSearchEngineSelected. Values
        // outside 0 to 3 leave the label unchanged.
        viewModel.searchEngine.observe(this) {
            when (it) {
                0 -> {
                    databinding.searchEngineName.text = getString(R.string.lbl_google)
                }

                1 -> {
                    databinding.searchEngineName.text = getString(R.string.lbl_yahoo)
                }

                2 -> {
                    databinding.searchEngineName.text = getString(R.string.lbl_bingo)
                }

                3 -> {
                    databinding.searchEngineName.text = getString(R.string.lbl_baido)
                }
            }
        }

        // Parses the stored remote-ad JSON into RemoteAdSettings with Gson. Malformed JSON makes
        // fromJson throw during onCreate; an empty string (defaults not set yet) gives null.
        val config: RemoteAdSettings? =
            Gson().fromJson(
                viewModel.configRepository.configSource.readJson(),
                RemoteAdSettings::class.java
            )
        val nativeAds = config?.settingScreenNative
    }

    // Logs the screen before calling super.onResume, on every return to this screen.
    override fun onResume() {
        Analytics.logScreen(this)
        super.onResume()
    }
}
