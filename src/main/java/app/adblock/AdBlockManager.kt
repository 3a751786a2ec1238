/*
 * Keeps the ad-block host set and answers whether a URL's host is blocked. load runs the
 * listener's onStart, loadAdFilters and onFinish, in that order, on a new thread. hosts is
 * volatile because that thread and the callers of isBlocked may differ.
 */
package app.adblock

import android.net.Uri
import com.example.videodownloader.AdBlockers.AdBlockDatabase

/**
 * Holds the ad-block filter store and the hosts read from it. The listener does the store work.
 */
class AdBlockManager(private val listener: AdBlockListener) {

    var database: AdBlockDatabase? = null

    /**
     * Null until the filters have been read.
     */
    @Volatile
    var hosts: Set<String>? = null

    interface AdBlockListener {
        fun onStart()
        fun loadAdFilters()
        fun saveLastUpdated(str: String?)
        fun loadAdFiltersTimed()
        fun onFinish()
    }

    /**
     * Reads the filters on a worker thread, since Room refuses queries on the main thread.
     */
    fun load() {
        Thread {
            listener.onStart()
            listener.loadAdFilters()
            listener.onFinish()
        }.start()
    }

    /**
     * True when the URL's host, or a domain it belongs to, is in the filter hosts.
     */
    fun isBlocked(url: String): Boolean {
        // Tries the host, then each suffix after a dot. For a.b.c it tries a.b.c, then b.c, then
        // c, so a listed parent domain also blocks its subdomains.
        val blocked = hosts ?: return false
        var host = Uri.parse(url).host ?: return false
        while (true) {
            if (host in blocked) return true
            val dot = host.indexOf('.')
            if (dot < 0) return false
            host = host.substring(dot + 1)
        }
    }
}
