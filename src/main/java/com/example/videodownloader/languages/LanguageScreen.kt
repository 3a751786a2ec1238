/*
 * The five rows are built in onCreate with one row preselected. The adapter reports taps through
 * onLanguageSelected, which keeps the position, name and code in fields for the apply button's
 * listener. The native ad comes from LiveData held by the application object.
 */
package com.example.videodownloader.languages

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import base.BaseActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickListener
import app.ui.FunctionObserver
import app.ui.NativeAdLoadCallback
import kotlin.jvm.internal.Ref
import app.dialog.PreferenceHelper
import app.language.LanguageAdapter
import com.example.videodownloader.application.DownloaderApp
import java.util.Locale
import language.LanguageModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

/**
 * In-app language picker, shown on the first run and from Settings/the drawer. Apply saves the
 * choice and the locale, then the app goes on at the welcome screen.
 */
class LanguageScreen : BaseActivity(), LanguageAdapter.SelectListener {

    /** Holds the locale this screen was created with; apply replaces it with the chosen one. */
    class LocaleDelegate(var locale: Locale)

    lateinit var prefs: PreferenceHelper
    /**
     * The locale is captured when the activity object is created, before any language is applied.
     */
    val localeDelegate = LocaleDelegate(Locale.getDefault())
    /**
     * These defaults describe the English row at position 0, and onCreate overwrites them with the
     * preselected row.
     */
    var languagePosition = 0
    var selectedLanguage = "English"
    var languageCode = "en"

    override fun onLanguageSelected(model: LanguageModel, position: Int) {
        languagePosition = position
        selectedLanguage = model.name
        languageCode = model.code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_screen)
        prefs = PreferenceHelper.getInstance(this)
        val languages = listOf(
            LanguageModel(getString(R.string.language_english), "en", R.drawable.ic_language_en),
            LanguageModel(getString(R.string.language_spanish), "es", R.drawable.ic_language_es),
            LanguageModel(getString(R.string.language_portuguese), "pt", R.drawable.ic_language_pt),
            LanguageModel(getString(R.string.language_hindi), "hi", R.drawable.ic_language_hi),
            LanguageModel(getString(R.string.language_indo), "id", R.drawable.ic_language_indo)
        )
        // Once a language was applied its row is preselected; before that, the device language.
        val chosen = prefs.sharedPreferences.getBoolean("IS_APP_LANGUAGE_SELECTED", false)
        // Out-of-range values are clamped. A device language not in the list, such as "fr", gives
        // -1, which becomes 0 (English); "hi" gives 3.
        val position = if (chosen) {
            prefs.getInt("languagePosition")
        } else {
            val system = Resources.getSystem().configuration.locales[0].language
            languages.indexOfFirst { it.code == system }
        }.coerceIn(0, languages.size - 1)
        // This is called directly so the fields match the preselected row even if the user taps
        // nothing before apply.
        onLanguageSelected(languages[position], position)
        findViewById<RecyclerView>(R.id.rvLanguages).adapter = LanguageAdapter(languages, position, this)
        // The back button appears only after a language has been applied once, so the first run
        // offers no way back.
        if (chosen) {
            findViewById<View>(R.id.ivLanguageBack).apply {
                visibility = View.VISIBLE
                setOnClickListener { finish() }
            }
        }
        // The native ad the splash preloaded for this screen.
        // Without one (its load failed) the callback loads one for the screen itself.
        val adKey = Ref.ObjectRef<String>().apply { element = "LanguageScreen" }
        // The observer is bound to this activity's lifecycle, so the callback receives values only
        // while the screen is started.
        DownloaderApp.instance.storageCommon.nativeLanguageLiveData.observe(
            this,
            FunctionObserver(NativeAdLoadCallback(this, findViewById(R.id.languageAdContainer), findViewById(R.id.languageShimmer), adKey))
        )
        findViewById<View>(R.id.btnApply).setOnClickListener(ActionClickListener(this, 4))
    }
}
