/*
 * Persists the saved-video list by serializing the whole store object to one file in filesDir.
 * load builds the store from that file or returns an empty one, and add appends and writes back.
 * Callers that change list directly must call save themselves.
 */
package app.download

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The saved (completed) videos, kept with Java serialization in completed.dat in filesDir, like
 * DownloadQueues keeps the queue. list and videos are the same list.
 */
class SavedVideoStore : Serializable {
    val list: ArrayList<DownloadedFile> = ArrayList()
    val videos: ArrayList<DownloadedFile> get() = list

    /** Adds the file unless an entry with that name is already stored, then saves. */
    fun add(context: Context?, name: String, url: String?) {
        if (list.none { it.name == name }) list.add(DownloadedFile(name, false, url))
        // Saves even when the name was already present.
        save(context)
    }

    fun save(context: Context?) {
        try {
            ObjectOutputStream(FileOutputStream(File(context?.filesDir, FILE_NAME))).use { it.writeObject(this) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val serialVersionUID = 1L
        private const val FILE_NAME = "completed.dat"

        @JvmStatic
        fun load(context: Context?): SavedVideoStore {
            val file = File(context?.filesDir, FILE_NAME)
            if (file.exists()) {
                try {
                    // The return leaves load from inside use, which still closes the stream.
                    ObjectInputStream(FileInputStream(file)).use { return it.readObject() as SavedVideoStore }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Missing, unreadable or wrongly typed data gives an empty store.
            return SavedVideoStore()
        }
    }
}
