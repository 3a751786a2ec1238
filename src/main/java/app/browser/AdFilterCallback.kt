/*
 * Implements the ad-block manager's listener for a browser fragment. Loading filters opens a Room
 * database on demand and copies its stored hosts into the manager's set. The timed variant opens
 * the same database and stamps the current time as its last update. Both keep the database on the
 * manager, so whichever runs first creates it and later calls reuse it. The update-time string
 * goes to the private settings preferences instead. Failures are printed and swallowed, and with
 * no host activity nothing happens.
 */
package app.browser

import android.content.Context
import androidx.room.Room
import app.adblock.AdBlockManager
import com.example.videodownloader.AdBlockers.AdBlockDatabase
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class AdFilterCallback(private val fragment: BrowserFragment) : AdBlockManager.AdBlockListener {

    override fun onStart() {
    }

    override fun loadAdFilters() {
        try {
            val adBlockManager = fragment.adBlockManager

            fragment.hostActivity()?.let { context ->
                try {
                    // Filter database is created on first use
                    if (adBlockManager.database == null) {
                        adBlockManager.database =
                            Room.databaseBuilder(
                                context,
                                AdBlockDatabase::class.java,
                                "adblockfilters"
                            ).build()
                    }
                    // A HashSet makes membership tests fast. Assigning it replaces any previously
                    // loaded set instead of merging with it.
                    adBlockManager.hosts = adBlockManager.database!!.adBlockDao().hosts.toHashSet()

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLastUpdated(str: String?) {
        try {
            // apply writes asynchronously. With no activity attached nothing is saved.
            fragment.activity?.getSharedPreferences("settings", Context.MODE_PRIVATE)?.edit()?.putString(
                fragment.getString(R.string.adFiltersLastUpdated), str
            )?.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadAdFiltersTimed() {
        try {
            val adBlockManager = fragment.adBlockManager
            fragment.hostActivity()?.let { context ->
                try {
                    if (adBlockManager.database == null) {
                        adBlockManager.database =
                            Room.databaseBuilder(
                                context,
                                AdBlockDatabase::class.java,
                                "adblockfilters"
                            ).build()
                    }

                    // Records the time in epoch milliseconds through the DAO. Hosts are not
                    // reloaded here.
                    adBlockManager.database!!.adBlockDao().lastUpdated = System.currentTimeMillis()

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
    }
}
