package viewmodels

import androidx.lifecycle.ViewModel

/**
 * Shared by the download tabs.
 */
class DownloadUrlModel : ViewModel()
