/*
 * Holds one detected stream's url, page, title and quality, all null at first.
 */
package app.download

class PendingItem {
    var url: String? = null
    var page: String? = null
    var title: String? = null
    var quality: String? = null
}
