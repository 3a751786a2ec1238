/*
 * Turns typed or pasted text into a page load, either as a direct web address or as a search
 * query. Text from the field goes through search, which handles empty input, connectivity and one
 * blocked keyword. It then passes to loadUrl, which normalises the address and hands it to the
 * host activity's interstitial ad call together with a navigation action. onCreateView inflates
 * the binding and starts a native ad load when online. onViewCreated wires the download button,
 * the paste button and the keyboard Go action to search, so the binding must exist before those
 * listeners run.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.binding.FragmentDownloadUrlBinding
import app.browser.BaseFragment
import app.dialog.AppUtils
import ads2.NativeAdManager
import core.ScreenState
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.DashboardActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodels.DownloadViewModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class UrlSearchFragment : BaseFragment() {
    /**
     * Passed as the tag for every interstitial ad request made from loadUrl.
     */
    private val tag = "DwonloadUrl_Tag"
    lateinit var databinding: FragmentDownloadUrlBinding
    /**
     * sharedViewModel resolves the instance from the host activity's scope, so this fragment
     * shares the same DownloadViewModel as the activity.
     */
    private val viewModelLazy: Lazy<DownloadViewModel> =
        sharedViewModel<DownloadViewModel>()

    fun search(text: EditText) {
        val searchValue = text.text.toString()
        if (searchValue.isEmpty()) {
            // Empty input opens the home page of the selected search engine
            when (ScreenState.searchEngine) {
                // Values of searchEngine other than 0 to 3 match no branch, so empty input then
                // does nothing.
                0 -> {
                    loadUrl("https://www.google.com/")
                }

                1 -> {
                    loadUrl("https://search.yahoo.com/")
                }

                2 -> {
                    loadUrl("https://www.bing.com/")
                }

                3 -> {
                    loadUrl("https://www.baidu.com/")
                }
            }
        } else {
            // For non-empty text, connectivity is checked first; when offline, the text stays in
            // the field and only a toast appears.
            if (AppUtils.isNetworkConnected(hostActivity()!!)) {
                // Any text containing youtube, matched as a case-sensitive substring, shows a
                // dialog instead of loading, and the field is cleared.
                if (searchValue.contains("youtube")) {
                    hostActivity()?.let { AppUtils.showYoutubeSupportedDialog(it) }
                    text.setText("")
                } else {
                    loadUrl(searchValue)
                    text.setText("")
                }
            } else {
                hostActivity()?.let {
                    AppUtils.showToast(
                        it,
                        getString(R.string.internet_not_available),
                    )
                }
            }
        }
    }


    fun loadUrl(url: String) {
        var newUrl = if (Patterns.WEB_URL.matcher(url).matches()) {
            url
        } else {
            "https://google.com/search?q=${Uri.encode(url)}"
        }
        if (Patterns.WEB_URL.matcher(newUrl).matches()) {
            if (!newUrl.startsWith("http")) {
                newUrl = "http://$newUrl"
            }
        }
        // Connectivity is checked again here because search calls loadUrl directly for the engine
        // home pages, without its own online check.
        if (AppUtils.isNetworkConnected(hostActivity()!!)) {
            activity?.let {
                // Navigation always runs through the host's interstitial ad call:
                // DashboardActivity receives a WhatsAppNavigationAction, and any other host is
                // cast to BrowserActivity and receives a BrowserNavigationAction.
                when (it) {
                    is DashboardActivity -> {
                        it.showInterstitialAd(tag, WhatsAppNavigationAction(this, newUrl))
                    }

                    else -> {
                        (it as BrowserActivity).showInterstitialAd(
                            tag,
                            BrowserNavigationAction(this, newUrl),
                        )
                    }
                }
            }
        } else {
            hostActivity()?.let {
                AppUtils.showToast(
                    it,
                    getString(R.string.internet_not_available)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        databinding = FragmentDownloadUrlBinding.inflate(inflater, container)
        activity?.let {
            // The native ad is requested only when online, with the shimmer placeholder and
            // container handed to AdLoadCallback; when offline, the ad container is hidden so no
            // empty space remains.
            if (AppUtils.isNetworkConnected(it)) {
                val shimmerFrameLayout = databinding.nativeAd.shimmerAd
                val adContainer = databinding.adContainer
                activity?.let { it1 ->
                    NativeAdManager.getInstance().loadNativeAd(
                        it1,
                        "ca-app-pub-0000000000000000/0000000000",
                        R.layout.custom_native_ads_language_first,
                        AdLoadCallback(it1, adContainer, shimmerFrameLayout)
                    )

                }
            } else {
                databinding.adContainer.visibility = View.GONE
            }
        }

        return databinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        databinding.btnDownload.setOnClickListener { databinding.urlField?.let { search(it) } }
        databinding.btnPastLink?.setOnClickListener {
            // Pasting copies the clipboard's text into the URL field without starting a search;
            // the user still has to tap download or Go.
            hostActivity()?.getSystemService(Context.CLIPBOARD_SERVICE)
                .let {
                    if (it is ClipboardManager) {
                        it.text.let {
                            databinding.urlField?.setText(it)
                        }
                    }
                }
        }
        databinding.urlField?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val inputMethodManager =
                    hostActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        .let { it as InputMethodManager }
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                databinding.urlField?.let { search(it) }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        viewModelLazy.value.getAdsConfig().urlScreenNative.show
    }
}
