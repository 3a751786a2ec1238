/*
 * Shows a first-launch language picker whose colors, texts, icons, ad placeholder and language
 * list all come from AppSettings. On creation the activity builds the list, falling back to five
 * built-in languages, and clamps how many are shown. It either moves the device language to the
 * top or puts the configured default first, marks it selected, and fills the list that the adapter
 * displays. Taps reported through onLanguageChanged update the pending code. Every exit path
 * returns RESULT_OK with the chosen code and whether the user confirmed it.
 */
package com.talroza.apero.languageopen

import databinding.ActivityLanguageFirstOpenBinding

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import java.util.Locale

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.facebook.shimmer.ShimmerFrameLayout

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

import language.AppSettings
import language.LanguageAdapter
import language.LanguageItem
import language.LanguageSelectListener
import language.ShimmerVisibilityObserver

class LanguageFirstOpenActivity : AppCompatActivity(), LanguageSelectListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityLanguageFirstOpenBinding
    var adapter: LanguageAdapter? = null
    var languages: MutableList<LanguageItem> = mutableListOf()
    val displayedLanguages = ArrayList<LanguageItem>()

    /**
     * Kept as the result when nothing gets preselected, for example when no visible item matches
     * AppSettings.defaultLanguageCode.
     */
    var selectedLanguageCode = "en"

    /**
     * Listener callback for a newly picked language; the done button only appears here when
     * AppSettings allows it.
     */
    override fun onLanguageChanged(language: String) {
        if (AppSettings.showDoneButton) {
            binding.doneButton.visibility = View.VISIBLE
        }
        selectedLanguageCode = language
    }

    /**
     * Back and close both report isUserSelect false, and only the done button reports true, but
     * all three return RESULT_OK, so callers must check the flag and not the result code.
     */
    fun finishWithResult(isUserSelect: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("language", selectedLanguageCode)
        resultIntent.putExtra("isUserSelect", isUserSelect)
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    override fun onBackPressed() {
        finishWithResult(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the views are built with it.
        setTheme(R.style.LightTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageFirstOpenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot())

        // Set background color
        val backgroundColor = ContextCompat.getColor(this, AppSettings.backgroundColorRes)
        binding.backgroundView.setBackgroundColor(backgroundColor)

        // Set background drawable
        val backgroundDrawable =
            ContextCompat.getDrawable(this, AppSettings.backgroundDrawable)
        binding.backgroundImage.setBackground(backgroundDrawable)

        // Set text
        binding.titleText.setText(AppSettings.titleText)

        // Set text color
        val titleColor = ResourcesCompat.getColor(
            resources,
            AppSettings.titleColorRes, null
        )
        binding.titleText.setTextColor(titleColor)
        
        if (AppSettings.showNativeAd) {

            val shimmerContainer =
                findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)
            val params = shimmerContainer.layoutParams
            val heightInDp = AppSettings.shimmerHeightDp
            // Converts the configured dp height to pixels, so 100 dp at density 2.0 gives 200 px.
            val heightInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                heightInDp,
                resources.displayMetrics
            ).toInt()
            params.height = heightInPx


            AppSettings.shimmerVisibility.observe(this, ShimmerVisibilityObserver(this, shimmerContainer))

        } else {
            binding.shimmerContainer.visibility = View.GONE
        }

        if (AppSettings.showDoneButton) {
            binding.doneButton.visibility = View.VISIBLE
        } else {
            binding.doneButton.visibility = View.GONE
        }

        // The close button is always hidden here, although its icon and click listener are still
        // set up below.
        binding.closeButton.visibility = View.GONE


        val isUseSystemLocale = AppSettings.useSystemLocale;
        languages = AppSettings.languages;

        // Fall back to the built-in language list when none was configured
        if (languages.size == 0) {
            languages.add(LanguageItem("en", getString(R.string.language_english), R.drawable.ic_language_en));
            languages.add(LanguageItem("es", getString(R.string.language_spanish), R.drawable.ic_language_es));
            languages.add(LanguageItem("pt", getString(R.string.language_portuguese), R.drawable.ic_language_pt));
            languages.add(LanguageItem("hi", getString(R.string.language_hindi), R.drawable.ic_language_hi));
            languages.add(LanguageItem("id", getString(R.string.language_indo), R.drawable.ic_language_indo));

            AppSettings.languages = languages;
        }

        // Clamping keeps both fill loops below from indexing past the end of languages.
        if (AppSettings.visibleLanguageCount > languages.size) {
            AppSettings.visibleLanguageCount = languages.size;
        }

        if (isUseSystemLocale) {
            val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }

            // The adapter holds a reference to displayedLanguages, which is still empty at this
            // point and is filled by the loops that follow.
            setupAdapter();

            var targetLanguageItem: LanguageItem? = null;

            // If several items share a code, the last match wins. The code goes through Locale, so
            // it takes the same form as the device's (Indonesian "id" reads "in" on Android).
            for (i in languages) {
                if (Locale(i.code).language == systemLocale.language) {
                    targetLanguageItem = i;
                }
            }

            // Move the system language to the top and preselect it
            if (targetLanguageItem != null) {
                // The match is moved to the front before the visible items are taken, so it is
                // shown even if it sat beyond visibleLanguageCount. With [en, es, pt, hi, id], a
                // count of 3 and a Portuguese device, the list becomes [pt, en, es, hi, id] and
                // pt, en, es are shown.
                languages.remove(targetLanguageItem);
                languages.add(DEFAULT_INDEX, targetLanguageItem);
            }

            for (i in 0 until AppSettings.visibleLanguageCount) {
                // The first item is selected even when no item matched the device language.
                if (i == DEFAULT_INDEX) {
                    languages[i].isSelected = true;
                    selectedLanguageCode = languages[i].code;
                }
                displayedLanguages.add(languages[i]);
            }

        } else {

            setupAdapter()

            for (i in 0 until AppSettings.visibleLanguageCount) {
                // Only the first visibleLanguageCount items are checked. A match is inserted at
                // the front while the other items keep their order. If several items share the
                // default code, each is selected and the last one ends up first.
                if (languages[i].code == AppSettings.defaultLanguageCode) {
                    languages[i].isSelected = true;
                    selectedLanguageCode = languages[i].code;
                    displayedLanguages.add(DEFAULT_INDEX, languages[i]);
                } else {
                    displayedLanguages.add(languages[i]);
                }
            }
        }

        // Set done icon color
        val doneIconColor = ResourcesCompat.getColor(
            resources,
            AppSettings.doneIconColorRes, null
        )
        binding.doneButton.setColorFilter(doneIconColor)
    
        binding.closeButton.setImageResource(AppSettings.closeIconRes)


        binding.doneButton.setOnClickListener {
            finishWithResult(true)
        }

        binding.closeButton.setOnClickListener {
            finishWithResult(false)
        }

        // The size is applied in sp, so it follows the user's font scale.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppSettings.titleTextSize)
    }

    override fun onResume() {
        super.onResume();
    }

    fun setupAdapter() {
        // This activity passes itself as the listener, so selection changes come back through
        // onLanguageChanged.
        adapter = LanguageAdapter(this, displayedLanguages, this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }
}
