package com.example.videodownloader.whatsApp

/**
 * A WhatsApp file row handed to its click callback (DownloadItemClickListener kind 1).
 */
data class FileModel(val path: String)
