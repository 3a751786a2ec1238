package app.browser

import app.download.DownloadedFile
import java.io.File

class FileSizeComparator(private val directory: String) : Comparator<DownloadedFile> {

    override fun compare(firstFile: DownloadedFile?, secondFile: DownloadedFile?): Int {
        val defaultPosition = DownloadFragment2.DEFAULT_POSITION
        val file1 = File(directory, firstFile!!.fileName)
        val it = File(directory, secondFile!!.fileName)
        // Largest first: the second file's length is compared against the first's. Missing files
        // measure zero and sort last.
        return it.length().toInt().compareTo(file1.length().toInt())
    }
}
