/*
 * Reads the first item of the primary clip as text and returns null rather than throwing when the
 * context, the clipboard service, the clip or its items are missing.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    /**
     * Text of the primary clip, or null when there is no context, clip or text.
     */
    fun getText(context: Context?): CharSequence? {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The itemCount check keeps getItemAt(0) from being called on a clip that has no items.
        return clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
    }
}
