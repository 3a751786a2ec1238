package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.dialog.AppUtils

/**
 * Runs a search when the keyboard's search action is pressed.
 */
internal class EditorActionListener2(
    private val fragment: UrlSearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The event counts as handled even when the field is null; other actions return false so
        // default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val urlField: EditText? = fragment.databinding.urlField
            if (urlField != null) {
                fragment.search(urlField)
                val activity = fragment.hostActivity()
                if (activity != null) {
                    AppUtils.hideKeyboard(urlField, activity)
                }
            }
            return true
        }
        return false
    }
}
