/*
 * Hosts the dashboard's home page, where each site button gets a listener object and onNextAction
 * opens the next screen after DashboardActivity's interstitial. That next screen is
 * BrowserActivity, or WAppActivity for the status saver. The status saver needs storage access.
 * When access is missing, media permissions (API 33+) or storage permissions are requested with
 * code 21, and onRequestPermissionsResult resumes the flow once access is granted. A native ad is
 * fed from app-wide live data, and an activity-scoped DownloadViewModel can scroll the page back
 * to the top. That view model comes from Koin through the three small provider classes.
 */
package app.browser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.FragmentHomeBinding
import app.dialog.AppUtils
import app.dialog.PreferenceHelper
import app.ui.ClickHandler
import app.ui.ViewClickListener
import com.example.videodownloader.activities.BrowserActivity
import com.example.videodownloader.activities.DashboardActivity
import com.example.videodownloader.activities.WAppActivity
import com.example.videodownloader.application.DownloaderApp
import core.ScreenState
import org.koin.java.KoinJavaComponent
import viewmodels.DownloadViewModel

class HomeFragment : BaseFragment() {

    /* ---------------- PROPERTIES ---------------- */

    // View model kept in the host activity's store
    private val viewModel: DownloadViewModel by ActivityProvider(this).let { ownerProducer ->
        createViewModelLazy(
            DownloadViewModel::class,
            ViewModelStoreProvider(ownerProducer),
            factoryProducer = ViewModelResolver(ownerProducer, this)
        )
    }
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var databinding: FragmentHomeBinding
    /**
     * Used as the log tag here and, with "_Native" appended, as the analytics event name in
     * NativeAdCallback.
     */
    val eventTag = "HomeFragment_Event"

    /* ---------------- PERMISSIONS ---------------- */

    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Requested below API 33; from 33 on, the READ_MEDIA_* set is requested instead.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /* ---------------- LIFECYCLE ---------------- */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached activity, no back callback is registered.
        val activity = activity ?: return
        // The callback is enabled and tied to this fragment's lifecycle, so it takes back presses
        // while the fragment is started. The activity's own back handling then does not run, and
        // the press is only logged with the back stack count.
        activity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e(eventTag,"handleOnBackPressed: stack count "+activity.supportFragmentManager.backStackEntryCount )

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        databinding = FragmentHomeBinding.inflate(inflater, container, false)
        databinding.apply {
            val adView = adContainer
            // homeScreenNativeAd is nullable in the binding and is asserted present; a layout
            // without it throws here.
            val shimmerLayout = homeScreenNativeAd!!.shimmerContainer.shimmerLayout
            // Nothing is observed when the activity, the app instance, its storageCommon or the
            // live data is missing. One AdLoadAction is built per view and reused for every
            // emission.
            activity?.let {app->
                DownloaderApp.instance?.storageCommon?.dashboardNativeLiveData?.let { downloadIntent ->
                    val adLoadAction = AdLoadAction(app,adView, shimmerLayout,this@HomeFragment)
                    // Observed with the view as owner, so it ends with this view and a view made
                    // again (back on the Home page) gets its own.
                    downloadIntent.observe(viewLifecycleOwner, Observer { intent ->
                        adLoadAction.invoke(intent)
                    })
                }
            }
        }

        // The value is ignored, and any emission scrolls to the top. LiveData hands its latest
        // value to a new observer, so once a value has been set, a recreated view also starts at
        // the top.
        viewModel.scrollToTop.observe(viewLifecycleOwner) { scrollToTop ->
            databinding.scrollView.scrollTo(0,0)
        }
        return databinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // While any permission of the set is still missing, the same set is requested once more
        // with code 21, through the activity.
        if (requestCode == 21) {
            // Once access is given, the status saver opens.
            if (AppUtils.hasStoragePermission(requireContext())) {
                // Both arguments are "whatsapp" because onNextAction reaches the status saver
                // branch only when the site name and the url both equal that value.
                onNextAction("whatsapp", "whatsapp")
                return
            }
            // Same split as in onNextAction: media permissions from API 33, storage permissions
            // before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // hasPermissions returns true for a null activity, so nothing is requested in that
                // case.
                if (!hasPermissions(activity, *mediaPermissions)) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        mediaPermissions,
                        21
                    )
                }
            } else {
                if (!hasPermissions(activity, *storagePermissions)) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        storagePermissions,
                        21
                    )
                }
            }
        }
    }

    /* ---------------- UI SETUP ---------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two sites share one listener type and differ only by the 0 or 1 argument; the same
        // pairing follows for the other sites.
        databinding.layoutInstaBtn.setOnClickListener(InstaLikeeClickListener(0, this@HomeFragment))
        databinding.layoutLikee.setOnClickListener(InstaLikeeClickListener(1, this@HomeFragment))

        databinding.layoutTwitter.setOnClickListener(TwitterDailymotionClickListener(0, this@HomeFragment))
        databinding.layoutDailyMotion.setOnClickListener(TwitterDailymotionClickListener(1, this@HomeFragment))

        databinding.layoutFB.setOnClickListener(FacebookWhatsappClickListener(0, this@HomeFragment))
        databinding.layoutWhatsApp.setOnClickListener(FacebookWhatsappClickListener(1, this@HomeFragment))

        // Vimeo and FB Watch do not use the paired listeners. Each has its own class, built with
        // the fragment first and a distinct number second.
        databinding.layoutViemoBtn.setOnClickListener(ViewClickListener(this@HomeFragment, 3))
        databinding.layoutFbwatch.setOnClickListener(ClickHandler(this@HomeFragment, 4))

        // The engine saved by Settings is what the URL page searches with after a restart.
        ScreenState.searchEngine = PreferenceHelper.getInstance(fragmentContext()).getValue("defaultSearchEngine")

    }

    /* ---------------- PERMISSION CHECK ---------------- */

    companion object {
        /**
         * Returns true without any check when activity is null or no permissions are passed;
         * otherwise it returns false at the first permission not granted. Example: read granted
         * and write denied returns false at the second entry. A null entry throws through the !!.
         */
        @JvmStatic
        fun hasPermissions(activity: FragmentActivity?, vararg permissions: String?): Boolean {
            if (activity != null) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission!!) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }
    }

    /* ---------------- VIEW MODEL PROVIDERS ---------------- */

    class ActivityProvider(
        private val fragment: Fragment
    ) : () -> FragmentActivity {
        /**
         * Runs only when the lazy view model is first read, in onCreateView, so requireActivity
         * finds the activity attached; any earlier call would throw.
         */
        override fun invoke(): FragmentActivity =
            fragment.requireActivity()
    }

    class ViewModelStoreProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
    ) : () -> ViewModelStore {
        /**
         * Uses the activity's store, so the DownloadViewModel is shared with other fragments of
         * the same activity and outlives this fragment's view.
         */
        override fun invoke(): ViewModelStore =
            ownerProducer().viewModelStore
    }

    class ViewModelResolver(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
        /**
         * Factory that takes the view model from the app's Koin definitions, with no qualifier and
         * no parameters.
         */
        override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // ViewModelProvider calls create only when its store holds no instance of the class
            // yet, so Koin is asked once per activity store.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KoinJavaComponent.get(modelClass)
        }
    }

    /**
     * Starts the next screen only from the interstitial's callback. The host must be
     * DashboardActivity, since any other host makes the cast throw.
     */
    fun onNextAction(url: String?, siteName: String?) {
        val activity = activity ?: return
        Log.i(eventTag,"onNextAction: start content and finish main" )
        // Every site except the status saver opens BrowserActivity, with the url and site name
        // passed as the KEY_URL and KEY_SITE_NAME extras.
        if (siteName != "whatsapp") {
            (activity as DashboardActivity).showInterstitialAd(eventTag) {
                startActivity(Intent(this@HomeFragment.activity, BrowserActivity::class.java).apply {
                    putExtra("KEY_URL", url)
                    putExtra("KEY_SITE_NAME", siteName)
                })
            }
            return
        }

        // For the status saver the url must also be "whatsapp"; any other pairing does nothing.
        if (url != "whatsapp") return

        val context = context ?: return
        // With storage access, WAppActivity opens after the interstitial. Without it the request is
        // made from this fragment, and its result opens the screen once access is given.
        if (AppUtils.hasStoragePermission(context)) {

            (context as DashboardActivity).showInterstitialAd(eventTag){
                startActivity(Intent(this@HomeFragment.context, WAppActivity::class.java))
            }

            return
        }
        // The fragment's own requestPermissions sends the answer to onRequestPermissionsResult
        // above, with code 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                mediaPermissions,
                21
            )
        } else {
            requestPermissions(
                storagePermissions,
                21
            )
        }
    }
}
