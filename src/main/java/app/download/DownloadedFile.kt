/*
 * Serializable record for one saved video, with property aliases that read and write the same
 * three fields.
 */
package app.download

import java.io.Serializable

/**
 * One saved (completed) video: its file name in the files directory, the link it came from and
 * whether it is selected in the saved list. Callers use both spellings of the name and flag.
 */
class DownloadedFile(var name: String?, var selected: Boolean, var link: String?) : Serializable {
    var fileName: String?
        get() = name
        set(value) { name = value }

    /**
     * Setting null stores false.
     */
    var isSelected: Boolean?
        get() = selected
        set(value) { selected = value == true }

    var url: String?
        get() = link
        set(value) { link = value }

    /** The row menu finds the list entry by id; the file name is unique in the directory. */
    val id: String? get() = name

    companion object {
        /**
         * Kept fixed so that stored objects stay readable while the fields match.
         */
        private const val serialVersionUID = 1L
    }
}
