/*
 * On the keyboard's search action, runs the owning fragment's search on its URL field and hides
 * the keyboard. It returns true, even when the field is missing, and false for other actions so
 * default handling continues.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.dialog.AppUtils

class EditorActionListener(val owner: UrlSearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val urlField = owner.databinding.urlField
            if (urlField != null) {
                owner.search(urlField)
                val activity = owner.hostActivity()
                if (activity != null) {
                    AppUtils.hideKeyboard(urlField, activity)
                }
            }
            true
        } else {
            false
        }
    }
}
