/*
 * Builds a full-width, cancelable rating dialog with a transparent window background from a view
 * binding in onCreate. Exit and Rate each get a click listener built with this dialog and code 5.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import app.binding.RatingDialogBinding
import app.ui.ActionClickListener
import app.ui.MultiActionClickListener

internal class RatingDialog(
    val activity: Activity,
    val preferenceData: RatingPreferences
) : Dialog(activity) {


    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingDialogBinding

    /** Told when the Exit button closes the dialog. */
    var listener = Listener {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RatingDialogBinding.inflate(LayoutInflater.from(context))

        // Set the dialogs layout params
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.exitButton.setOnClickListener(ActionClickListener(this, 5))
        binding.rateButton.setOnClickListener(MultiActionClickListener(this, 5))
        setContentView(binding.root)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
    }

    fun interface Listener {
        fun onPositive()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
