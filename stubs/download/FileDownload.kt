// Stand-in for the analytics SDK's file download: only the callback told the downloaded file.
package download

import java.io.File

interface FileDownload {
    interface Callback {
        fun onFileReady(file: File)
    }
}
