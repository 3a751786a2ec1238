package zc

import android.content.Context
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale

/**
 * The app's locale helper, handed on to LocaleHelper (locale-helper-android): a wraps a context in
 * the chosen language, b chooses a language.
 */
object b {
    @JvmStatic
    fun a(context: Context): Context = LocaleHelper.onAttach(context)

    @JvmStatic
    fun b(context: Context, locale: Locale) {
        LocaleHelper.setLocale(context, locale)
    }
}
