/*
 * Singleton wrapper over one private SharedPreferences file named after the package, with setters
 * that write via apply and an int getter that defaults to 0. getInstance caches one instance and
 * rebuilds it only when a different application context is passed.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one settings file (also read as util.AppPreferences by the splash). Koin holds the
 * same instance that getInstance/get/prefs hand out.
 */
class PreferenceHelper private constructor(private val context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    val prefs: SharedPreferences get() = sharedPreferences

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    fun getValue(key: String): Int = getInt(key)

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: PreferenceHelper? = null

        /** One instance per application context. */
        @JvmStatic
        fun getInstance(context: Context?): PreferenceHelper {
            // An Application is used as it is, and any other context is replaced by its
            // application context; a null context throws NullPointerException.
            val appContext = context as? Application ?: context!!.applicationContext ?: context
            return instance?.takeIf { it.context === appContext } ?: synchronized(this) {
                // The check is repeated under the lock so that two threads do not both build an
                // instance.
                instance?.takeIf { it.context === appContext } ?: PreferenceHelper(appContext).also { instance = it }
            }
        }

        @JvmStatic
        fun get(context: Context?): PreferenceHelper = getInstance(context)

        @JvmStatic
        fun prefs(context: Context?): PreferenceHelper = getInstance(context)
    }
}
