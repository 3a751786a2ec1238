package com.example.videodownloader.download_feature.lists

/** The saved-video record under the name the settings screen uses. */
typealias SavedVideoClass = app.download.DownloadedFile
