/*
 * Observes the list of status media items and switches the screen between the list view and the
 * empty-state layout. When items exist, it replaces the adapter's items with the new list and
 * redraws every row.
 */
package app.callbacks

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.browser.MediaItem
import com.example.videodownloader.activities.WhatsAppStatusScreen
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class WhatsAppStatusObserver(val screen: WhatsAppStatusScreen) : Observer<ArrayList<MediaItem>> {


    override fun onChanged(statusList: ArrayList<MediaItem>) {
        // An empty list shows only the empty-state layout and leaves the adapter's items as they
        // were.
        if (statusList.size > 0) {
            screen.findViewById<RecyclerView>(R.id.rv_wa_status)?.visibility = View.VISIBLE
            screen.findViewById<LinearLayout>(R.id.no_video_layout)?.visibility = View.GONE

            val adapter = screen.adapter
            // If the adapter is not created yet, the list view becomes visible but its rows are
            // not updated.
            if (adapter != null) {
                adapter.items.clear()
                if (statusList.size > 0) {
                    adapter.items = statusList
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            screen.findViewById<RecyclerView>(R.id.rv_wa_status)?.visibility = View.GONE
            screen.findViewById<LinearLayout>(R.id.no_video_layout)?.visibility = View.VISIBLE
        }
    }
}
