/*
 * Runs one of several screen actions from a single click listener, picking the action by the index
 * given at construction. Each branch casts the shared target to the one class that index expects
 * and works on that object only: it pastes the clipboard into the URL field, closes a screen,
 * opens WhatsApp or its store page, toggles file selection, applies a chosen language, or answers
 * a dialog. Nothing is kept between clicks beyond the two constructor values, so the index and
 * target must be paired correctly when the listener is created.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.browser.DownloadCompleteFragment
import app.dialog.RatingDialog
import app.download.DownloadedFile
import com.example.videodownloader.ExitScreen
import com.example.videodownloader.activities.WelcomeScreen
import com.example.videodownloader.activities.WhatsAppStatusScreen
import com.example.videodownloader.application.DownloaderApp
import com.example.videodownloader.languages.LanguageScreen
import com.talroza.apero.languageopen.LanguageFirstOpenActivity
import java.util.Locale

/**
 * The target is held under the broad View.OnCreateContextMenuListener type and cast inside each
 * branch, so a target whose class does not match its index throws ClassCastException only when the
 * view is clicked.
 */
class ActionClickListener(val target: View.OnCreateContextMenuListener, val index: Int) : View.OnClickListener {

    /**
     * The clicked view is not used; the result depends only on index and target.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val fragment = target as UrlSearchFragment
                val binding = fragment.databinding
                val urlField = binding.urlField
                // The binding's urlField may be null, and then the click does nothing.
                if (urlField != null) {
                    urlField.setText(ClipboardHelper.getText(fragment.context))
                }
            }
            1 -> {
                val activity = target as ExitScreen
                activity.finish()
            }
            2 -> {
                val context = target as WhatsAppStatusScreen
                // Any exception thrown while launching WhatsApp is caught here and leads to the
                // store fallbacks below.
                val result = runCatching {
                    context.startActivity(context.packageManager.getLaunchIntentForPackage("com.whatsapp"))
                }
                if (result.isFailure) {
                    // Tries a market: link for an installed store app first, then the https store
                    // page when no activity handles market: links.
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"))
                        )
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                            )
                        )
                    }
                }
            }
            3 -> {
                val fragment = target as DownloadCompleteFragment
                // Selects every file, or clears the selection when all were already selected
                var allSelected = true
                // The first pass marks every file selected and notes whether any had been
                // unselected; with 3 files of which 1 is unselected, all 3 end up selected.
                var list = ArrayList<DownloadedFile>()
                for (file in fragment.files) {
                    if (file.selected == false) {
                        allSelected = false
                    }
                    file.selected = true
                    list.add(file)
                }
                // When all files were already selected, including an empty list where allSelected
                // stays true, a second pass clears every file instead.
                if (allSelected) {
                    list = ArrayList()
                    for (file in fragment.files) {
                        file.selected = false
                        list.add(file)
                    }
                }
                // The fragment receives a new list holding the same file objects, then redraws its
                // list before updating its selection state.
                fragment.files = list
                fragment.refreshList()
                fragment.updateSelection()
            }
            4 -> {
                val screen = target as LanguageScreen
                // The choice is written to prefs before the locale is applied, so it survives the
                // restart below.
                screen.prefs.putBoolean("IS_APP_LANGUAGE_SELECTED", true)
                screen.prefs.putInt("languagePosition", screen.languagePosition)
                screen.prefs.putString("selectedLanguage", screen.selectedLanguage)
                core.RunFlags.e = false
                val locale = Locale(screen.languageCode)
                val delegate = screen.localeDelegate
                // The locale is stored under the LocaleHelper keys in preferences named after
                // zc.b's class name.
                val sharedPreferences = screen.getSharedPreferences(zc.b::class.java.name, Context.MODE_PRIVATE)
                sharedPreferences.edit().putString("Locale.Helper.Selected.Language", locale.language)
                    .putString("Locale.Helper.Selected.Country", locale.country).apply()
                // The new locale is set as the JVM default, passed through zc.b to LocaleHelper,
                // and given to the screen's locale delegate.
                Locale.setDefault(locale)
                zc.b.setLocale(screen, locale)
                delegate.locale = locale
                screen.recreate()
                val app = DownloaderApp.instance
                // The app instance may be absent, and then nothing is posted to its state.
                if (app != null) {
                    app.appState().liveData?.postValue(null)
                }
                // Starts WelcomeScreen and then finishAffinity closes this screen and the
                // activities below it in the task.
                screen.startActivity(Intent(screen, WelcomeScreen::class.java))
                screen.finishAffinity()
            }
            5 -> {
                val dialog = target as RatingDialog
                // The listener hears the positive answer before the dialog is dismissed.
                dialog.listener.onPositive()
                dialog.dismiss()
            }
            6 -> {
                val loginTarget = target as com.facebook.login.h_2
                loginTarget.j()
            }
            else -> {
                // Every index outside 0 to 6 lands here; ClickHandler uses 7 for the confirm
                // button of the language dialog.
                val activity = target as LanguageFirstOpenActivity
                activity.finishWithResult(true)
            }
        }
    }
}
