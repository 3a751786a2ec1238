package com.applovin.exoplayer2.a

import android.view.View
import android.widget.RelativeLayout
import app.browser.DownloadCompleteFragment
import app.download.DownloadedFile
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.l.p_2
import com.example.videodownloader.datamodel.DialogItemModel
import core.ScreenState
import listeners.ItemClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

// Handles a click in a video's popup menu, or forwards to a_2.e0 when invoked.
class m_2 (@JvmField val index: Int, @JvmField val d: Any?, @JvmField val e: Any?) : com.applovin.exoplayer2.l.p_2.a_2<Any>, ItemClickListener {
    /**
     * d must be the fragment and e the file. The clicked item's title selects the action, and index
     * is passed on as the row position.
     */
    override fun onItemClick(value: Any)
    {
        val downloadFragment = d as DownloadCompleteFragment
        val downloadedFile = e as DownloadedFile
        val dialogItemModel = value as DialogItemModel

        downloadFragment.popupMenuMore.dismiss()
        // Titles are compared against localized string resources, so an item whose title matches
        // none of them does nothing.
        if (dialogItemModel.itemTitle == downloadFragment.getString(R.string.rename)) {
            downloadFragment.showRenameDialog(downloadedFile, index)
        }
        else if (dialogItemModel.itemTitle == downloadFragment.getString(R.string.delete)) {
            downloadFragment.showDeleteItemDialog(downloadedFile)
        }
        else if (dialogItemModel.itemTitle == downloadFragment.getString(R.string.share)) {
            downloadFragment.shareVideo(downloadedFile)
        }
       else if (dialogItemModel.itemTitle == downloadFragment.getString(R.string.select)) {
            ScreenState.isLongClickEnable = true
            downloadFragment.apply {
                files.find { it.id == downloadedFile.id }?.apply {
                    // Flips the matching list entry using the clicked file's flag. A null
                    // isSelected throws here.
                    isSelected = !downloadedFile.isSelected!!
                }
                // Entering selection mode shows the select-all bar, makes the adapter selectable
                // and refreshes the list.
                val selectLayout = findCachedView(R.id.selectAll_Layout) as RelativeLayout?
                selectLayout?.visibility = View.VISIBLE
                adapter?.apply {
                    this.selectionMode = true
                    notifyDataSetChanged()
                }
                updateEmptyState()
                updateSelectionCount()
            }
        }
    }

    /**
     * Second role of this class: d and e carry the source and item, forwarded with index to a_2.e0.
     */
    override fun invoke(listener: Any) {
        val source = d as b.a_2
        val item = e as ab_2
        a_2.e0(source, item, index, listener as b)
    }


}
