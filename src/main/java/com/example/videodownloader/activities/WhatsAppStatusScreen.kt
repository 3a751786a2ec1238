/*
 * Each time the screen resumes, the saved WhatsApp tree URI is listed through DocumentFile and the
 * list is posted to statusList. The observer attached in onCreate then fills the three-column grid
 * or shows the empty view. Tapping a tile opens PreviewActivity with the paths of every listed
 * item and the tapped position, so the preview can page through all of them. onCreate must run
 * first, because it builds the adapter that the click handler and the observer use.
 */
package com.example.videodownloader.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.MediaItem
import app.browser.StatusAdapter
import app.callbacks.WhatsAppStatusObserver
import app.ui.ActionClickListener
import app.ui.ClickHandler
import app.ui.MultiActionClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Opens WhatsApp (falling back to its store page) from the toolbar button or the empty view; back closes it.
 * The statuses of the WhatsApp folder picked on the status saver screen are posted to [statusList];
 * WhatsAppStatusObserver shows them in [adapter] or shows the empty view.
 */
class WhatsAppStatusScreen : AppCompatActivity() {
    var adapter: StatusAdapter? = null
    val statusList = MutableLiveData<ArrayList<MediaItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsapp_status)
        findViewById<View>(R.id.backIV).setOnClickListener(ClickHandler(this, 2))
        findViewById<View>(R.id.btnWhatsApp).setOnClickListener(ActionClickListener(this, 2))
        findViewById<View>(R.id.btnOpenWhatsApp).setOnClickListener(MultiActionClickListener(this, 3))
        // The lambda reads adapter!! only when a tile is tapped, and by then the field is already
        // set. The paths are the document URI strings built in onResume.
        adapter = StatusAdapter { _, position ->
            startActivity(Intent(this, PreviewActivity::class.java)
                .putStringArrayListExtra("paths", adapter!!.items.mapTo(ArrayList()) { it.path })
                .putExtra("position", position).putExtra("isWApp", true))
        }
        findViewById<RecyclerView>(R.id.rv_wa_status).apply {
            layoutManager = GridLayoutManager(this@WhatsAppStatusScreen, 3)
            adapter = this@WhatsAppStatusScreen.adapter
        }
        // The observer is tied to this activity's lifecycle, so each value posted in onResume
        // refreshes the grid when the user returns to the screen.
        statusList.observe(this, WhatsAppStatusObserver(this))
    }

    /** Lists the folder saved under "wa_tree_uri" (as WAppActivity does), leaving out ".nomedia". */
    override fun onResume() {
        super.onResume()
        val uri = getSharedPreferences("all_saver_data", MODE_PRIVATE).getString("wa_tree_uri", "")
        val tree = if (uri.isNullOrEmpty()) null else DocumentFile.fromTreeUri(this, Uri.parse(uri))
        // A missing URI, a tree that is not a directory and an unreadable tree all give an empty
        // array, so the observer still receives a list, which is empty.
        val files = if (tree != null && tree.isDirectory && tree.canRead()) tree.listFiles() else emptyArray()
        statusList.value = files.filter { !it.uri.toString().contains(".nomedia") }
            .mapTo(ArrayList()) { MediaItem(it.uri.toString(), it.name) }
    }
}
