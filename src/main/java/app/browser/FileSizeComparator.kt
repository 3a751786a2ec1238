package app.browser

import app.download.DownloadedFile
import java.io.File

class FileSizeComparator(private val directory: String?) : Comparator<DownloadedFile> {

    override fun compare(firstFile: DownloadedFile?, secondFile: DownloadedFile?): Int {
        val defaultPosition = DownloadFragment2.DEFAULT_POSITION
        val file1 = File(directory, firstFile!!.fileName)
        val it = File(directory, secondFile!!.fileName)
        // Largest first: the second file's length is compared against the first's. Missing files
        // measure zero and sort last. Lengths are compared as Long so files over 2 GiB sort right.
        return it.length().compareTo(file1.length())
    }
}
