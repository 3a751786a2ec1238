package app.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

class RenameDialogClickListener(
    val editText: EditText, val oldName: Ref.ObjectRef<Any?>, val callback: (String, Any?) -> Unit,
    val dialog: AlertDialog, val activity: AppCompatActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Typed text must not be blank and the old name not empty; oldName must hold a CharSequence
        // or the cast throws.
        if (editText.text == null || editText.text.isBlank() || oldName.element == null || (oldName.element as CharSequence).isEmpty()) {
            Toast.makeText(activity, "invalid name", Toast.LENGTH_SHORT).show()
        } else {
            var newName = editText.text.toString().trim()
            callback.invoke(newName, oldName.element)
            dialog.dismiss()
        }
    }
}
