package app.picker

/**
 * The picker under the name app.ui.ViewClickListener (index 2) uses.
 */
typealias PickerDialog = DownloadDialog
