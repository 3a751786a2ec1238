/*
 * Fills each PowerMenu row from a DialogItemModel by setting its icon and title, and reuses a
 * recycled row view when one is given instead of inflating menu_item.
 */
package app.download.ui

import com.skydoves.powermenu.MenuBaseAdapter as BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.videodownloader.datamodel.DialogItemModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class MenuItemAdapter : BaseListAdapter<DialogItemModel>() {

    private val layoutRes: Int = R.layout.menu_item

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = convertView ?: (parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(layoutRes, parent, false)
        val data = getItem(position) as DialogItemModel
        v.findViewById<ImageView>(R.id.iconCloseTab).setImageResource(data.itemIcon)
        v.findViewById<TextView>(R.id.titleCloseTab).text = data.itemTitle
        // The filled row also goes through the base adapter's getView, but this method returns the
        // row itself, not that call's result.
        super.getView(position, v, parent)


        return v
    }

}
