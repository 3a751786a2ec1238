package zc

import android.content.Context
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale

/**
 * The app's locale helper, handed on to LocaleHelper (locale-helper-android): onAttach wraps a context in
 * the chosen language, setLocale chooses a language.
 */
object b {
    @JvmStatic
    fun onAttach(context: Context): Context = LocaleHelper.onAttach(context)

    @JvmStatic
    fun setLocale(context: Context, locale: Locale) {
        LocaleHelper.setLocale(context, locale)
    }
}
