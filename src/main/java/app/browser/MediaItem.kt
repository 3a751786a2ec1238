package app.browser

/**
 * One WhatsApp status: its path (a document Uri from the statuses tree, or a file path) and display name.
 */
data class MediaItem(val path: String, val name: String?)
