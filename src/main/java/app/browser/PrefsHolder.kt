/*
 * Holds one SharedPreferences reference for the app, null until a caller assigns it.
 */
package app.browser

import android.content.SharedPreferences

/**
 * The status saver's preferences ("all_saver_data", key "wa_tree_uri"), opened on first use by its callers.
 * WAppActivity reads it as browser.SaverPrefs.
 */
object PrefsHolder {
    var prefs: SharedPreferences? = null
}
