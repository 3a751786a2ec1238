/*
 * Shows the saved videos and the actions on them. loadVideos reads SavedVideoStore, keeps entries
 * whose file exists in the files directory, and sorts them by the KEY_SORT_POS preference; the
 * result lives in videos and is pushed to SavedVideoAdapter. Row clicks lead to delete, rename,
 * share, open or the popup menu. Selection flags live on the DownloadedFile objects in videos.
 * onDownloadCompleted puts a finished download at the front of both the list and the store.
 * onCreateView must run before anything that touches databinding, and the back-check registration
 * made in onAttach is undone in onDetach.
 */
package app.browser

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.VideoPlayerScreen
import app.download.ui.SavedVideoAdapter
import app.download.ui.MenuItemAdapter
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.datamodel.DialogItemModel
import com.example.videodownloader.fragments.InProgressFragment
import viewmodels.DownloadUrlModel
import viewmodels.DownloadViewModel
import app.download.DownloadedFile
import app.download.SavedVideoStore
import com.skydoves.powermenu.CustomPowerMenu
import java.io.File
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Ref
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import app.binding.ProgressLayoutBinding
import app.binding.ShimmerLayoutBinding
import app.dialog.BackCheckHost
import app.dialog.AppUtils
import app.dialog.BackCheck
import app.dialog.DialogButtonListener
import app.dialog.EditTextTouchListener
import app.dialog.OptionClickListener
import app.dialog.PreferenceHelper
import app.dialog.RenameDialogClickListener
import app.ui.ActionClickListener
import app.ui.ClickHandler
import app.ui.MainViewModel
import app.ui.MultiActionClickListener
import app.ui.ViewClickListener
import com.applovin.exoplayer2.a.m_2
import ads2.NativeAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Receives finished downloads through onDownloadCompleted. As a BackCheck registered with the
 * host, it lets back handling first leave selection mode through isValid.
 */
class DownloadCompleteFragment : BaseFragment(), InProgressFragment.DownloadListener, BackCheck {
    /**
     * Set in onAttach and cleared in onDetach, so it holds the host only while attached.
     */
    private var callback: BackCheckHost? = null
    var adapter: SavedVideoAdapter? = null
    /**
     * Recomputed from zero by updateSelectionCount on every call.
     */
    private var selectedCount = 0
    /**
     * Raised once for each file that deleteVideosFrom actually removes.
     */
    var pendingCount = 0

    /**
     * Built in onCreateView with a transparent window background.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var popupMenuMore: CustomPowerMenu<DialogItemModel, MenuItemAdapter>
    /**
     * Assigned only after every required view is found in onCreateView; touching it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var databinding: ProgressLayoutBinding
    /**
     * Views by id, kept until clearCache empties the map.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments of the same
     * activity see the same instances.
     */
    private val downloadViewModel: DownloadViewModel by sharedViewModel()
    private val adViewModel: MainViewModel by sharedViewModel()
    private val selectionViewModel: DownloadUrlModel by sharedViewModel()

    /**
     * loadVideos and resetSelection replace this list instead of changing it in place, so a
     * reference taken earlier stops tracking it.
     */
    private var videos = arrayListOf<DownloadedFile>()
    /** The shown list under the names the select-all and delete-many actions use. */
    var files: ArrayList<DownloadedFile>
        get() = videos
        set(value) { videos = value }
    fun getVideos(): ArrayList<DownloadedFile> = videos
    fun refreshList() = updateEmptyState()
    fun updateSelection() = updateSelectionCount()
    /**
     * The persisted copy of the list. loadVideos reloads it, and add and save write to it.
     */
    private var savedVideoStore = SavedVideoStore()
    /**
     * SupervisorJob keeps one failing launch from cancelling the others in this scope.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Opens the player with the file's absolute path, and its name as title, in a bundle under
     * video_data_bundle. Nothing happens when the files directory cannot be resolved.
     */
    private fun openVideoFile(file: DownloadedFile) {
        val path: String? = hostActivity()?.let { AppUtils.getFilesDirectory(it)?.path }
        if (path != null) {
            val videoFile = File(path, file.name)
            if (videoFile.absolutePath.isNotEmpty()) {
                val videoData = Bundle()
                videoData.putString("videoFilePath", videoFile.absolutePath)
                videoData.putString("videoTitle", file.name)
                val videoIntent = Intent(context, VideoPlayerScreen::class.java)
                videoIntent.putExtra("video_data_bundle", videoData)
                startActivity(videoIntent)
            }
        }
    }

    /**
     * The value is set to 1 before the rating dialog shows. Later completions skip the dialog
     * while it stays 1, and never when rating is already recorded as done.
     */
    fun showRatingAfterDownload() {
        // A missing ratingdone preference counts as not rated.
        val isRatingDone = PreferenceHelper.get(hostActivity()).prefs.getBoolean("ratingdone", false)
        if (core.RunFlags.ratingPromptShown == 0) {
            if (!isRatingDone) {
                core.RunFlags.ratingPromptShown = 1
                hostActivity()?.let { AppUtils.showRatingDialog(it) }
            }
        }
    }

    /**
     * Uses databinding, so it must arrive after onCreateView. For name clip and type mp4, the new
     * entry is clip.mp4.
     */
    override fun onDownloadCompleted(name: String, type: String, videoUrl: String, destPath: String) {
        showRatingAfterDownload()
        // The stored name is name and type joined by a dot. Rename later treats
        // the part after the last dot as the extension.
        videos.add(
            0, DownloadedFile(
                "$name.$type", false, videoUrl
            )
        )

        // The store gets the same joined name and URL through the host's application context.
        savedVideoStore.add(hostActivity()?.applicationContext, "$name.$type", videoUrl)
        // The new row is announced at position 0 and the list scrolls there so it is visible.
        databinding.recyclerView?.adapter?.notifyItemInserted(0)
        databinding.recyclerView?.layoutManager?.scrollToPosition(0)
        // The adapter receives the updated list after the insert notice.
        adapter?.updateItems(videos)

        if (videos.size > 0) {
            databinding.adContainer.visibility = View.VISIBLE
            databinding.infoLayout?.visibility = View.GONE
        } else {
            databinding.adContainer.visibility = View.GONE
            databinding.infoLayout?.visibility = View.VISIBLE
        }
    }


    /**
     * While mainLayout is visible, this call closes selection mode and reports false. It reports
     * true only once that layout is hidden.
     */
    override fun isValid(): Boolean {
        if (databinding.mainLayout.visibility == View.VISIBLE) {
            hideSelectAll()
            return false
        }

        return true
    }

    /**
     * Called from onDestroyView so a later view hierarchy never gets views from an earlier one.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Both dialog buttons get listeners bound to a DeleteVideoHandler for this file. They are
     * wired even when the dialog was not shown.
     */
    fun showDeleteItemDialog(file: DownloadedFile) {
        hostActivity()?.let { context ->
            val deleteHandler = DeleteVideoHandler(this, file)
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = context.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.file_delete_dialog, null)
            builder.setView(dialogView)
            val dialog = builder.create().apply {
                setCanceledOnTouchOutside(false)
            }
            // The dialog is shown only for a live activity, because showing a window for a
            // finishing activity throws BadTokenException.
            if (!context.isFinishing) {
                // Only asserts that the window exists, throwing NullPointerException when it does
                // not.
                dialog.window?.attributes!!
                val back = ColorDrawable(Color.TRANSPARENT)
                // The transparent background is inset 30 pixels on every side, so the dialog
                // layout is drawn with a margin from the window edges.
                val inset = InsetDrawable(back, 30)
                dialog.window!!.setBackgroundDrawable(inset)
                dialog.show()
            }
            val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btnCancel)
            dialogView.findViewById<TextView>(R.id.tv_btnDelete)
                .setOnClickListener(DialogButtonListener(deleteHandler, context, dialog, 1))
            btnCancel.setOnClickListener(OptionClickListener(deleteHandler, context, dialog, 2))
        }
    }

    /**
     * The stored name is split at its last dot: the edit field shows the text before it, and
     * the text after it is reused as the extension.
     */
    fun showRenameDialog(file: DownloadedFile, position: Int) {
        // For example, for holiday.clip.mp4 the field shows holiday.clip, and entering trip
        // renames the file to trip.mp4, unless a listed video already has that name.
        hostActivity()?.let { context ->

            val onRenameAction: (String, Any?) -> Unit = { newName, oldName ->
                val fileName = oldName.toString()
                // The extension is the text after the last dot, so names with dots keep it.
                val currentName = fileName.substringBeforeLast(".")
                val extension = fileName.substringAfterLast(".")
                val path: String? = hostActivity()?.let { AppUtils.getFilesDirectory(it)?.path }
                val newFile = File(path, "$newName.$extension")

                var oldFile = File(path, "$currentName.$extension")
                Log.d(TAG, oldFile.toString() + " Renameed to " + newFile)
                val newFileName = "$newName.$extension"

                if (videos.any { it.name == newFileName }) {
                    // The duplicate check compares exact full names in videos, so names differing
                    // only in case count as distinct.
                    hostActivity()?.let {
                        // When the name is taken, the file, the list and the store all stay
                        // unchanged.
                        AppUtils.showToast(it, getString(R.string.video_with_this_name_already_exist))
                    }
                } else if (oldFile.renameTo(newFile)) {
                    // renaming the list item
                    videos[position].name = newFileName

                    // Only the changed row is rebound before the stored list is saved.
                    databinding.recyclerView?.adapter?.notifyItemChanged(position)

                    // saving the list: the stored entry is found by its old name, since position
                    // indexes the filtered, sorted list
                    savedVideoStore.list.firstOrNull { it.name == fileName }?.name = "$newName.$extension"
                    // Throws NullPointerException if the fragment lost its activity before the
                    // rename was confirmed.
                    savedVideoStore.save(hostActivity()!!.applicationContext)
                    // The adapter receives the renamed list after the store is saved.
                    adapter?.updateItems(videos)


                    // Rescans the new path so media apps see the renamed file.
                    MediaScannerConnection.scanFile(
                        hostActivity(), arrayOf(newFile.toString()), null, MediaScanListener()
                    )
                } else {

                    // Shown when File.renameTo returns false, for example when the old file is
                    // gone.
                    Toast.makeText(
                        activity, getString(R.string.invalid_filename), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = context.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.rename_video_dialog, null)
            builder.setView(dialogView)
            val dialog = builder.create().apply {
                setCanceledOnTouchOutside(false)
            }
            // Uses the same live-activity check and inset background as the delete dialog.
            if (!context.isFinishing) {
                dialog.window?.attributes!!
                val back = ColorDrawable(Color.TRANSPARENT)
                val inset = InsetDrawable(back, 30)
                dialog.window!!.setBackgroundDrawable(inset)
                dialog.show()
            }
            // These ids come from rename_video_dialog. A missing one gives null, which fails at
            // its first use below.
            val renameField = dialogView.findViewById<EditText>(R.id.et_reanmeVideo)
            val renameButton = dialogView.findViewById<TextView>(R.id.tv_btnyes)
            val clearButton = dialogView.findViewById<ImageView>(R.id.iv_name_remove)
            val discardButton = dialogView.findViewById<TextView>(R.id.tv_btnCancel)
            // A mutable holder handed to the click listener, filled with the full current name.
            val fileName = Ref.ObjectRef<Any?>()
            fileName.element = ""
            // Throws NullPointerException when the file has no name. The field shows the name
            // without its last extension.
            renameField.setText(file.name!!.substringBeforeLast("."))
            fileName.element = file.name
            renameField.setOnTouchListener(EditTextTouchListener(renameButton, context))

            clearButton.setOnClickListener(ViewClickListener(renameField, 5))

            discardButton?.setOnClickListener(ClickHandler(dialog, 5))
            // onRenameAction expects the new base name first and the holder's full old name
            // second, matching how the lambda splits them.
            renameButton.setOnClickListener(RenameDialogClickListener(renameField, fileName, onRenameAction, dialog, context))
        }


    }


    /**
     * Orders by the last path segment of each name, lowercased with Locale.ROOT so the order does
     * not change with the device language. A null item or null name throws NullPointerException
     * from the File constructor.
     */
    internal class NameComparator(private val directory: String?) : Comparator<DownloadedFile?> {
        /**
         * For example, Clip.mp4 and apple.mp4 compare as clip.mp4 and apple.mp4, so apple.mp4
         * sorts first.
         */
        override fun compare(o1: DownloadedFile?, o2: DownloadedFile?): Int {
            val f1 = File(directory, o1?.name)
            val f2 = File(directory, o2?.name)
            return f1.name.lowercase(Locale.ROOT).compareTo(f2.name.lowercase(Locale.ROOT))
        }
    }

    /**
     * The authority must match the FileProvider declared for this package. The read grant lets the
     * receiving app open the URI. getUriForFile throws for a file outside the provider's
     * configured paths; that is caught here and nothing is shown to the user.
     */
    fun shareVideo(file: DownloadedFile) {
        // Nothing is shared when the files directory cannot be resolved.
        val path: String? = hostActivity()?.let { AppUtils.getFilesDirectory(it)?.path }
        if (path != null) {
            val videoPath = File(path, file.name)

            hostActivity()?.let {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    // For example, package x.y gives the authority x.y.fileprovider.
                    val uri = FileProvider.getUriForFile(it, it.packageName + ".fileprovider", videoPath)
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "HD Video Downloader")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // A chooser is shown on every share, so the user picks the receiving app each
                    // time.
                    it.startActivity(Intent.createChooser(intent, "Share Video"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Descending order comes from swapping the operands rather than negating the result.
     */
    internal class NameReverseComparator(private val directory: String?) : Comparator<DownloadedFile?> {
        /**
         * For example, apple.mp4 and Clip.mp4 give clip.mp4 before apple.mp4.
         */
        override fun compare(o1: DownloadedFile?, o2: DownloadedFile?): Int {
            val f1 = File(directory, o1?.name)
            val f2 = File(directory, o2?.name)
            return f2.name.lowercase(Locale.ROOT).compareTo(f1.name.lowercase(Locale.ROOT))
        }
    }

    /**
     * Only non-null lookups are cached. Before the view exists, or after it is destroyed, this
     * returns null without caching.
     */
    fun findCachedView(id: Int): View? {
        // A cached view stays cached until clearCache, even if it is later removed from the
        // hierarchy.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Flags are cleared on the same objects, which then go into a new list; the adapter is not
     * notified here.
     */
    fun resetSelection() {
        val list = arrayListOf<DownloadedFile>()
        for (video in videos) {
            video.selected = false
            list.add(video)
        }
        videos = list
    }

    /**
     * This registration is paired with removeBackCheck in onDetach.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity must implement BackCheckHost, or this cast throws
        // ClassCastException.
        val activityCallback = activity as BackCheckHost
        callback = activityCallback
        activityCallback.addBackCheck(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout_ attributes on the root element are not applied.
        val root2 = layoutInflater.inflate(R.layout.fragment_download, null, false)

        // bind the layout, remembering which required view is missing
        var missingId = R.id.cb_allselect_video
        // Each required view is looked up in order, and missingId is set just before each lookup.
        // A break@bind jumps past the return to the throw below, so the exception names the first
        // view that is absent. Keep the assignment ahead of its lookup when adding or reordering
        // views.
        bind@ do {
            if (ViewBindings.findChildViewById<ImageView>(root2, R.id.cb_allselect_video) == null) break@bind
            missingId = R.id.iv_deleteMultipleSavedVideos
            if (ViewBindings.findChildViewById<ImageView>(root2, R.id.iv_deleteMultipleSavedVideos) == null) break@bind
            missingId = R.id.layoutDownloadAdContainer
            // The ad placeholder is bound as a ShimmerLayoutBinding, which gives access to its
            // shimmer layout.
            val adLayout = ViewBindings.findChildViewById<View>(root2, R.id.layoutDownloadAdContainer) ?: break@bind
            val nativeAd = ShimmerLayoutBinding.bind(adLayout)
            missingId = R.id.layoutDownloadAdContainer1
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(root2, R.id.layoutDownloadAdContainer1)
                ?: break@bind
            missingId = R.id.no_download_video_layout
            val infoLayout = ViewBindings.findChildViewById<LinearLayout>(root2, R.id.no_download_video_layout)
                ?: break@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root2, R.id.progressBar) ?: break@bind
            missingId = R.id.rv_downloadComplete
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root2, R.id.rv_downloadComplete)
                ?: break@bind
            missingId = R.id.selectAll_Layout
            val selectAllLayout = ViewBindings.findChildViewById<RelativeLayout>(root2, R.id.selectAll_Layout)
                ?: break@bind
            missingId = R.id.tv_selectAll
            if (ViewBindings.findChildViewById<TextView>(root2, R.id.tv_selectAll) == null) break@bind
            missingId = R.id.tv_selectedCount
            if (ViewBindings.findChildViewById<TextView>(root2, R.id.tv_selectedCount) == null) break@bind

            // The binding takes only the views it uses. The select-all and delete views are
            // checked here but found later through findCachedView.
            databinding = ProgressLayoutBinding(
                root2 as ConstraintLayout, nativeAd, adContainer, infoLayout, progressBar, recyclerView, selectAllLayout
            )

            // A fresh, empty store; loadVideos replaces it with the stored one once the view
            // exists.
            savedVideoStore = SavedVideoStore()
            // Throws NullPointerException if it runs without a host activity.
            loadingDialog = Dialog(hostActivity()!!).apply {
                setContentView(R.layout.ad_is_loading_dailog)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            val menuContext: Context = hostActivity()!!
            val menuAdapter = MenuItemAdapter()
            val menu = CustomPowerMenu.Builder<DialogItemModel, MenuItemAdapter>(menuContext, menuAdapter).build()

            // The menu shows its items in the order added: select, rename, share, delete.
            val items2 = ArrayList<DialogItemModel>()
            items2.add(DialogItemModel(R.drawable.ic_select_video, menuContext.getString(R.string.select), true))
            items2.add(DialogItemModel(R.drawable.ic_rename, menuContext.getString(R.string.rename), true))
            items2.add(DialogItemModel(R.drawable.ic_share_video, menuContext.getString(R.string.share), true))
            items2.add(DialogItemModel(R.drawable.ic_delete, menuContext.getString(R.string.delete), true))
            menu.addItemList(items2)
            menu.setDividerHeight(1)
            menu.setMenuRadius(24f)
            menu.setMenuShadow(10f)
            popupMenuMore = menu

            // The native ad is requested only with a network connection; otherwise its container
            // stays hidden.
            if (AppUtils.isNetworkConnected(requireActivity())) {
                val shimmerLayout = databinding.nativeAd.shimmerLayout
                val adContainerLayout = databinding.adContainer
                // The shimmer layout and the container go to ShimmerAdCallback, which receives the
                // ad result.
                activity?.let { context ->
                    NativeAdManager.getInstance().loadNativeAd(
                        context, "YOUR_NATIVE_AD_UNIT_ID", R.layout.custom_native_admob_small,
                        ShimmerAdCallback(context, adContainerLayout, shimmerLayout)
                    )
                }
            } else {
                databinding.adContainer.visibility = View.GONE
            }
            // A complete binding returns here and never reaches the throw.
            return databinding.root
        } while (false)
        // Reached only through a break@bind. A complete layout returns inside the loop.
        throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDetach() {
        super.onDetach()
        // Not null here, because onAttach always sets it first.
        callback!!.removeBackCheck(this)
        callback = null
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Selection mode is closed every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        hideSelectAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData that triggers a reload depends on the host activity type.
        if (activity is DashboardActivity) {
            // Either observer ignores the emitted value and reloads from the store.
            downloadViewModel.list.observe(viewLifecycleOwner) {
                loadVideos()
                updateEmptyState()
            }
        } else
            adViewModel.data.observe(viewLifecycleOwner) {
                loadVideos()
                updateEmptyState()
            }
        // The adapter, listeners and layout manager are set only while a context exists.
        context?.let { ctx ->

            adapter = SavedVideoAdapter(requireContext(), { file, position, view ->
                when (view.id) {
                    // Row clicks are routed by the id of the clicked child view; other ids are
                    // ignored.
                    R.id.ivDelete -> showDeleteItemDialog(file)

                    R.id.ivRename -> {
                        showRenameDialog(file, position)
                    }

                    R.id.ivShare -> {
                        shareVideo(file)
                    }

                    R.id.iv_setting -> {
                        // The item listener is set again on each open, so it captures this row's
                        // position and file.
                        popupMenuMore.showAsDropDown(view)
                        popupMenuMore.setOnMenuItemClickListener { _, item ->
                            m_2(position, this, file).onItemClick(item)
                        }

                    }

                }
            }, { clickedVideo, _ ->
                videos.firstOrNull { v2 ->
                    v2.name == clickedVideo.name
                }?.let {
                    // Matches by name, so only the first entry with that name is toggled. The new
                    // flag is the opposite of the clicked item's flag.
                    it.selected = !clickedVideo.selected
                }
                // Refreshes the list and the bracketed count after a toggle.
                updateEmptyState()
                updateSelectionCount()
            }, { file, _ ->
                activity?.let { activity ->
                    if (activity is DashboardActivity) {
                        (ctx as DashboardActivity).performAction(TAG) {
                            // Runs inside the host's performAction with TAG; hosts other than
                            // DashboardActivity and BrowserActivity never open the file.
                            openVideoFile(file)
                        }
                    } else if (activity is BrowserActivity) {
                        (ctx as BrowserActivity).performAction(TAG) {
                            openVideoFile(file)
                        }
                    }
                }
            })
            // Select-all and delete-many use listeners that hold this fragment and a numeric
            // action code.
            findCachedView(R.id.cb_allselect_video)?.setOnClickListener(ActionClickListener(this, 3))
            findCachedView(R.id.tv_sort)?.setOnClickListener { showSortDialog() }
            findCachedView(R.id.iv_deleteMultipleSavedVideos)
                ?.setOnClickListener(MultiActionClickListener(this, 4))


            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = RecyclerView.VERTICAL

            databinding.recyclerView?.layoutManager = linearLayoutManager
            databinding.recyclerView?.adapter = adapter
            // The initial load fills the list before any observer fires.
            loadVideos()
            updateEmptyState()
            // A third observer reloads whenever the selection model's list changes, and also
            // ignores the value.
            selectionViewModel.list.observe(viewLifecycleOwner) { videos ->
                loadVideos()
                updateEmptyState()
            }
        }
    }

    /**
     * Recurses once per item, from i to list.size. For three items the calls run with i = 0, 1 and
     * 2, and the call with i = 3 reloads the list and hides the progress bar. A missing file or a
     * failed delete is skipped and the walk continues. File work runs on the caller's dispatcher;
     * view changes and pendingCount are posted to the main thread.
     */
    suspend fun deleteVideosFrom(list: ArrayList<DownloadedFile>, i: Int) {
        if (i == list.size) {
            // The list is reloaded on the main thread and shown, with a toast, and selection mode
            // ends.
            coroutineScope.launch(Dispatchers.Main) {
                loadVideos()
                DeleteManyVideosToast(this@DownloadCompleteFragment)()
                DeleteManyVideosHideProgress(this@DownloadCompleteFragment)()
            }
        } else {
            // Launched rather than awaited, so the progress view may appear after this step's file
            // work.
            coroutineScope.launch(Dispatchers.Main) {
                DeleteManyVideosShowProgress(this@DownloadCompleteFragment)()
            }
            // The path is resolved again for each item. With no host activity nothing is deleted,
            // but the walk still reaches the end.
            val path: String? = hostActivity()?.let { AppUtils.getFilesDirectory(it)?.path }
            if (path != null) {
                val file = File(path, list[i].name)

                if (file.exists() && file.delete()) {
                    coroutineScope.launch(Dispatchers.Main) {
                        // Counts only files that existed and were actually deleted. It is changed
                        // on the main thread alone.
                        pendingCount++
                    }
                }
            }
            deleteVideosFrom(list, i + 1)
        }
    }

    /**
     * Keeps only stored entries whose file still exists in the files directory. If that directory
     * cannot be resolved, videos ends up empty.
     */
    fun loadVideos() {
        // For example, three stored entries with one file missing leave two, which are then sorted
        // in the saved order.
        savedVideoStore = SavedVideoStore.load(hostActivity()?.applicationContext)
        videos = savedVideoStore.list

        val list = arrayListOf<DownloadedFile>()
        val path: String? = hostActivity()?.let { AppUtils.getFilesDirectory(it)?.path }

        if (path != null) {
            videos.forEach {
                if (File(path, it.name).exists()) {
                    list.add(it)
                }
            }
        }

        // A missing preference falls back to 5. A stored value outside 0..5 leaves the filtered
        // list in stored order.
        when (PreferenceHelper.get(DownloaderApp.instance?.applicationContext).prefs.getInt(
            "KEY_SORT_POS", 5
        )) {
            0 -> Collections.sort(list, SavedVideoComparator(path))
            // For example, preference 1 sorts by name from A to Z and 2 from Z to A, both ignoring
            // case.
            1 -> Collections.sort(list, NameComparator(path))
            2 -> Collections.sort(list, NameReverseComparator(path))
            3 -> Collections.sort(list, FileSizeComparator(path))
            4 -> Collections.sort(list, FileSizeReverseComparator(path))
            5 -> Collections.sort(list, VideoFileComparator(path, 0))
        }
        // The filtered, sorted list replaces the stored one as videos.
        videos = list

        // The store is reloaded after videos has been replaced by the filtered, sorted list.
        savedVideoStore = SavedVideoStore.load(DownloaderApp.instance)
    }

    /**
     * For example, with 2 of 5 selected the icon shows unselected and the text reads [2]; with 5
     * of 5 it shows selected.
     */
    fun updateSelectionCount() {
        selectedCount = 0
        for (node in videos) {
            if (node.selected) {
                selectedCount++
            }
        }
        // With an empty list, 0 equals 0, so the all-selected icon is shown.
        setSelectAllIcon(selectedCount == videos.size)
        // For example, three selected items show as "[3]".
        val mainString = "[$selectedCount]"

        (findCachedView(R.id.tv_selectedCount) as TextView?)?.text = mainString

    }

    private fun setSelectAllIcon(on: Boolean) {
        when (on) {
            // Unlike the other lookups, this cast requires the view to exist.
            true -> (findCachedView(R.id.cb_allselect_video) as ImageView).setImageResource(R.drawable.ic_selected_saved)
            false -> (findCachedView(R.id.cb_allselect_video) as ImageView).setImageResource(R.drawable.ic_unselect_saved)
        }
    }

    /**
     * Selection flags on the videos are left as they are; only the mode and its layout change.
     */
    fun hideSelectAll() {
        findCachedView(R.id.selectAll_Layout)?.visibility = View.GONE
        adapter?.let {
            it.selectionMode = false
            // Every row is rebound so the selection controls disappear from all visible items.
            it.notifyDataSetChanged()
        }
    }




    /**
     * The ad container is shown only when there is at least one video. Nothing changes while the
     * fragment has no activity.
     */
    fun updateEmptyState() {
        hostActivity()?.let { context ->
            if (videos.size > 0) {
                databinding.adContainer.visibility = View.VISIBLE
                databinding.infoLayout?.visibility = View.GONE
            } else {
                databinding.adContainer.visibility = View.GONE
                databinding.infoLayout?.visibility = View.VISIBLE
            }
            adapter?.updateItems(videos)
        }
    }

    /** The sort choice: the picked order is written to KEY_SORT_POS and the list is sorted by it. */
    private fun showSortDialog() {
        val context = hostActivity() ?: return
        // Falls back to the activity context when the application instance is null.
        val prefs = PreferenceHelper.get(DownloaderApp.instance?.applicationContext ?: context)
        AlertDialog.Builder(context).setTitle(R.string.sort_by)
            .setSingleChoiceItems(R.array.sort_choices, prefs.prefs.getInt("KEY_SORT_POS", 5)) { dialog, which ->
                prefs.putInt("KEY_SORT_POS", which)
                loadVideos()
                updateEmptyState()
                dialog.dismiss()
            }.show()
    }

    /**
     * Passed to performAction by the open-file clicks.
     */
    val TAG: String get() = Companion.TAG

    companion object {
        private const val TAG = "DownloadCompleted_TaG"
    }
}
