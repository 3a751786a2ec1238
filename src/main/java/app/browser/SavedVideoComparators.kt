/*
 * Comparators that order DownloadedFile entries by the file of that name in a given directory,
 * ascending unless reversed.
 */
package app.browser

import app.download.DownloadedFile
import java.io.File

/** Sort 0: oldest file first (by the file's last-modified time in the directory). */
class SavedVideoComparator(private val directory: String?) : Comparator<DownloadedFile?> {
    /**
     * A null entry or name compares as an empty name, and a missing file counts as time 0, so it
     * sorts first.
     */
    override fun compare(o1: DownloadedFile?, o2: DownloadedFile?): Int =
        File(directory, o1?.name.orEmpty()).lastModified().compareTo(File(directory, o2?.name.orEmpty()).lastModified())
}

/** Sort 4: smallest file first. */
class FileSizeReverseComparator(private val directory: String?) : Comparator<DownloadedFile?> {
    override fun compare(o1: DownloadedFile?, o2: DownloadedFile?): Int =
        File(directory, o1?.name.orEmpty()).length().compareTo(File(directory, o2?.name.orEmpty()).length())
}

/** Sort 5 (the default): mode 0 puts the newest file first, any other mode the oldest. */
class VideoFileComparator(private val directory: String?, private val mode: Int) : Comparator<DownloadedFile?> {
    override fun compare(o1: DownloadedFile?, o2: DownloadedFile?): Int {
        val byDate = SavedVideoComparator(directory).compare(o1, o2)
        // Mode 0 negates: times 100 and 200 give -1, negated to 1, so the newer file comes first.
        return if (mode == 0) -byDate else byDate
    }
}
