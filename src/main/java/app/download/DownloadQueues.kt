package app.download

import android.content.Context

import com.example.videodownloader.datamodel.videoDetail

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Stored whole with Java serialization in downloads.dat, so every videoDetail must be serializable
 * for save to succeed.
 */
class DownloadQueues : Serializable {

    val videos:ArrayList<videoDetail> = ArrayList()
    val downloads: ArrayList<videoDetail> get() = videos



    fun  getFirstVideo(): videoDetail? {
        return  if(videos.size > 0) videos[0]
        else null
    }

    fun firstVideo(): videoDetail? = getFirstVideo()



    fun save(context: Context?) {
        try {
            // A null context gives a path relative to the working directory.
            val file = File(context?.filesDir, "downloads.dat")
            val fos = FileOutputStream(file)
            val oos = ObjectOutputStream(fos)
            oos.writeObject(this)
            oos.close()
            fos.close()
        } catch (e: IOException) {
            // I/O errors are only printed, so callers cannot tell whether the save happened.
            e.printStackTrace()
        }
    }

    companion object {
        private const val serialVersionUID = 1L
        @JvmStatic
        fun load(context: Context?): DownloadQueues = Loader.load(context)
    }

    /**
     * The picker, the service and the in-progress page share one queue: the file is read once per
     * files directory and later loads hand out the same instance.
     */
    object Loader {
        private var shared: DownloadQueues? = null
        private var sharedFile: File? = null

        @JvmStatic
        @Synchronized
        fun load(context: Context?): DownloadQueues {
            val file = File(context?.filesDir, "downloads.dat")
            if (file == sharedFile) shared?.let { return it }
            var queues = DownloadQueues()
            if (file.exists()) {
                try {
                    // A missing file or a failed read returns an empty queue; the streams are
                    // closed either way.
                    FileInputStream(file).use { fis ->
                        ObjectInputStream(fis).use { ois -> queues = ois.readObject() as DownloadQueues }
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            shared = queues
            sharedFile = file
            return queues
        }
    }

}
