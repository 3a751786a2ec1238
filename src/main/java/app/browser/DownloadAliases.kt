package app.browser

/** The saved-video record under the name the delete-many classes use. */
typealias Vid = app.download.DownloadedFile
