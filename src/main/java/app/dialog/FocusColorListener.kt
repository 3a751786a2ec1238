/*
 * Sets the label's text colour to the app's primary colour on every focus change of the watched
 * view, whether it gains or loses focus.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class FocusColorListener(val mSimpleTextView: TextView, val mActivity: Activity) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View, flag: Boolean) {
        val myColor = mActivity.resources.getColor(R.color.color_primary)
        mSimpleTextView.setTextColor(myColor)
    }
}
