/*
 * On each touch of an EditText, attaches a focus listener that recolours a separate label, and
 * never consumes the touch.
 */
package app.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class EditTextTouchListener(
    val mSimpleTextView: TextView, val mActivity: AppCompatActivity) :
    View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view is EditText) {
            view.onFocusChangeListener = (FocusColorListener(mSimpleTextView, mActivity))
        }

        // Returning false lets the touched view go on handling the event, so focus and typing work
        // as usual.
        return false
    }
}
