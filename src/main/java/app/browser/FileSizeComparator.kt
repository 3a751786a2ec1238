package app.browser

import app.download.DownloadedFile
import java.io.File

class FileSizeComparator(private val directory: String?) : Comparator<DownloadedFile> {

    override fun compare(firstFile: DownloadedFile?, secondFile: DownloadedFile?): Int {
        val file1 = File(directory, firstFile!!.fileName)
        val file2 = File(directory, secondFile!!.fileName)
        // Largest first: the second file's length is compared against the first's. Missing files
        // measure zero and sort last. Lengths are compared as Long so files over 2 GiB sort right.
        return file2.length().compareTo(file1.length())
    }
}
