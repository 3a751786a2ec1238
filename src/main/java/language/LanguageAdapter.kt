/*
 * Binds each LanguageItem to an item_language row, showing its flag, its name, and a check that is
 * visible only while the item is selected. Each row's click goes to a DownloadItemClickListener
 * built from the row position, this adapter, the item and the value 2. That listener owns the
 * click handling.
 */
package language

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.ui.DownloadItemClickListener
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * Rows of the first-open picker. A row click selects that row only and reports its code.
 */
class LanguageAdapter(
    val activity: Activity,
    val languages: ArrayList<LanguageItem>,
    val selectionCallback: LanguageSelectListener
) : RecyclerView.Adapter<LanguageAdapter.ItemViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_flag)
        val name: TextView = view.findViewById(R.id.tv_language)
        val check: ImageView = view.findViewById(R.id.iv_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = languages[position]
        holder.icon.setImageResource(item.icon)
        holder.name.text = item.name
        // INVISIBLE rather than GONE keeps the check's space, so rows line up whether or not they
        // are checked.
        holder.check.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        // Holders are reused, so every bind sets a fresh listener and replaces the one left from
        // the row's previous item.
        holder.itemView.setOnClickListener(DownloadItemClickListener(position, this, item, 2))
    }
}
