/*
 * Shows the given status paths as full-screen images in a ViewPager2, starting at the "position"
 * extra. Each path becomes a MediaItem, and Glide loads its path into the page. After a delete,
 * refreshList drops the current page and closes the screen when none are left.
 */
package com.example.videodownloader.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.browser.MediaItem
import app.ui.ViewClickListener
import com.bumptech.glide.Glide
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Pages through statuses (extras "paths", "position", "isWApp") with back, share, delete and save, all handled by
 * ViewClickListener(this, 1).
 */
class PreviewActivity : AppCompatActivity() {
    var mediaList: ArrayList<MediaItem>? = null
    lateinit var binding: Binding

    class Binding(val root: View) {
        val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_preview, null))
        setContentView(binding.root)
        // A missing "paths" extra gives an empty list rather than null.
        mediaList = intent.getStringArrayListExtra("paths")?.mapTo(ArrayList()) { MediaItem(it, null) } ?: ArrayList()
        binding.viewPager.adapter = PageAdapter()
        // Passing false jumps straight to the page without scrolling through the ones before it.
        binding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
        // One listener instance is shared by all four buttons.
        val click = ViewClickListener(this, 1)
        for (id in intArrayOf(R.id.backIV, R.id.menu_delete, R.id.menu_share, R.id.menu_save)) {
            findViewById<View>(id).setOnClickListener(click)
        }
    }

    /** Drops the item shown after it was deleted; the screen closes when none is left. */
    fun refreshList() {
        // Removes the item at the pager's current index, so it has to be called while the deleted
        // item is still the page shown.
        mediaList!!.removeAt(binding.viewPager.currentItem)
        // Rebinds every page; the pager stays at the same index, so deleting page 2 of 4 shows
        // what was page 3.
        if (mediaList!!.isEmpty()) finish() else binding.viewPager.adapter!!.notifyDataSetChanged()
    }

    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = mediaList!!.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a bare ImageView that fills the pager, so no layout is inflated for
            // each page.
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Glide ties the load to this view, so a recycled page's earlier load is replaced by
            // this one.
            Glide.with(holder.itemView.context).load(mediaList!![position].path).into(holder.itemView as ImageView)
        }
    }
}
