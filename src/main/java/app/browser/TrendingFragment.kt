/*
 * Shows a list of trending videos with native ad rows mixed in, and loads one more native ad into
 * a separate container. onViewCreated registers an observer on the trending LiveData. On each
 * emission its handler builds a new TrendingAdapter, fills it with video and ad rows, and requests
 * the ad when the device is online. An empty list, or no network at start, shows the offline
 * layout instead. A tap on a row goes to TrendingItemClickHandler, and a refresh asks the view
 * model to load again, which feeds the same handler.
 */
package app.browser

import app.download.ui.TrendingAdapter
import app.download.ui.TrendingAdapter.AdapterAdItem
import app.download.ui.TrendingAdapter.AdapterVideoItem
import ads2.NativeAdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TrendingBinding
import app.dialog.AppUtils
import com.example.videodownloader.trendingVideos.trendingModel.list
import com.example.videodownloader.trendingVideos.trendingModel.trendingResponse
import kotlin.jvm.internal.FunctionAdapter
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import viewmodels.TrendingViewModel
import viewmodels.DownloadViewModel

class TrendingFragment : BaseFragment(), View.OnClickListener {


    /**
     * Set in onCreateView. TrendingResponseHandler reads it through the fragment, so the handler
     * must not run before the view exists.
     */
    private lateinit var trendingBinding: TrendingBinding
    /**
     * Replaced by a fresh adapter on every non-empty emission.
     */
    private var adapter: TrendingAdapter? = null
    /**
     * Read once from the ads config in onCreateView; false keeps every ad row out of the list.
     */
    private var showNativeAd = false
    /**
     * Shared with the activity, and used here only for the ads config.
     */
    private val trendingViewModel: DownloadViewModel by sharedViewModel()
    /**
     * Scoped to this fragment; it holds the trending LiveData and does the reload.
     */
    private val adViewModel: TrendingViewModel by viewModel()
    /**
     * Always true, so showNativeAd alone decides whether ad rows are added.
     */
    val adsEnabled = true

    override fun clearCache() {
        cachedItems.clear()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override val logTag = "TrendingFragment_Event"

    /**
     * Only a view with the refresh button's id triggers a reload; other views and null do nothing.
     * The new result comes back through the observer, not here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRefreshTrendingVideos -> {
                adViewModel.loadTrendingVideos()
            }

        }
    }

    /**
     * Adapts a function to a LiveData Observer. Equality and hash follow the wrapped function, so
     * two wrappers of one function count as one observer. TrendingResponseHandler keeps default
     * identity, so two handlers for the same fragment still differ.
     */
    private class FunctionObserver(private val function: Function1<trendingResponse, Unit>) :
        Observer<trendingResponse>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: trendingResponse) = function(value)
    }

    /**
     * Runs on the main thread for each value the LiveData delivers, including the latest value
     * once the observer becomes active.
     */
    private class TrendingResponseHandler(private val fragment: TrendingFragment) :
        (trendingResponse) -> Unit {

        override fun invoke(trending: trendingResponse) {

            // A non-empty list rebuilds the whole list. An empty one only switches to the offline
            // layout.
            if (trending.list.isNotEmpty()) {
                fragment.trendingBinding.progressBar.visibility = View.GONE
                val list = trending.list as ArrayList<list>
                fragment.trendingBinding.recyclerView.setHasFixedSize(true)
                val layoutManager = LinearLayoutManager(fragment.context)
                fragment.trendingBinding.recyclerView.layoutManager = layoutManager

                // A new adapter per emission, so no rows carry over from an earlier emission.
                fragment.adapter = TrendingAdapter(TrendingItemClickHandler(fragment))
                fragment.trendingBinding.recyclerView.adapter = fragment.adapter

                fragment.adapter?.let {
                    val showNativeAd = fragment.showNativeAd
                    // Every ad row shares this single ad id and title from the adapter.
                    val adId = it.adId
                    val adTitle = it.adTitle
                    val itemsListAdapter = it.items
                    itemsListAdapter.clear()
                    var index = 0
                    for (model in list) {

                        // A failing add is swallowed, yet index still grows below, so ad positions
                        // stay tied to the source index rather than to the rows actually added.
                        try {
                            // An ad goes in before the video at position 1 and at every fourth position after 4
                            if (showNativeAd && fragment.adsEnabled) {
                                // With ten videos, ads go in before videos 1, 5 and 9: ten videos
                                // and three ads.
                                if (index == 1) {
                                    itemsListAdapter.add(
                                        AdapterAdItem(adTitle, adId)
                                    )
                                    itemsListAdapter.add(AdapterVideoItem(model))
                                } else {
                                    if (index > 4) {
                                        if ((index - 1) % 4 == 0) {
                                            itemsListAdapter.add(
                                                AdapterAdItem(adTitle, adId)
                                            )
                                            itemsListAdapter.add(AdapterVideoItem(model))
                                        } else {
                                            itemsListAdapter.add(
                                                AdapterVideoItem(model)
                                            )
                                        }
                                    } else {
                                        itemsListAdapter.add(
                                            AdapterVideoItem(model)
                                        )
                                    }
                                }
                            } else {
                                // With ads off, rows match the source list one to one.
                                itemsListAdapter.add(
                                    AdapterVideoItem(model)
                                )
                            }
                        } catch (ignored: Exception) {
                        }

                        index++
                    }

                    // A single full refresh, once all rows are in.
                    it.notifyDataSetChanged()
                }

                // The offline layout is cleared because the offline check at start may have shown
                // it.
                fragment.trendingBinding.progressBar.visibility = View.GONE
                fragment.trendingBinding.offlineLayout.visibility = View.GONE

                // The native ad is requested only when online. It fills adContainer apart from the
                // list rows, and the shimmer layout goes to the callback.
                if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                    val shimmerContainerNative = fragment.trendingBinding.nativeAd.shimmerLayout
                    val adContainer = fragment.trendingBinding.adContainer
                    // Without an activity the fragment is not attached, and no ad is requested.
                    fragment.activity?.let { activity ->
                        NativeAdManager.getInstance().loadNativeAd(
                            activity,
                            "ca-app-pub-0000000000000000/0000000000",
                            R.layout.custom_native_admob_small,
                            TrendingNativeAdCallback(
                                activity,
                                adContainer,
                                shimmerContainerNative
                            )
                        )
                    }
                } else {
                    fragment.trendingBinding.adContainer.visibility = View.GONE
                }


            } else {

                // Empty list: stop the spinner and show the offline layout, whatever the network
                // state.
                fragment.trendingBinding.progressBar.visibility = View.GONE
                fragment.trendingBinding.offlineLayout.visibility = View.VISIBLE
                fragment.trendingBinding.adContainer.visibility = View.GONE
            }
        }
    }


    private val cachedItems = mutableMapOf<Any, Any>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trendingBinding = TrendingBinding.inflate(layoutInflater)
        // Read before any emission is handled, so the rows built later use this value.
        showNativeAd = trendingViewModel.getAdsConfig().trendingListNative.show
        return trendingBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        trendingBinding.title.setOnClickListener(this)
        // The spinner stays until the handler or the offline check below hides it.
        trendingBinding.progressBar.visibility = View.VISIBLE
        // Start watching the trending list; the observer has to be registered on the main thread.
        // The list and this view's owner are taken now: a view left before the task runs has no
        // owner to ask for, and the observer of a gone view is ignored.
        val trendingVideos = adViewModel.trendingVideos
        val owner = viewLifecycleOwner
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // If the fragment has no activity when the task runs, no observer is ever registered.
            activity?.runOnUiThread {
                trendingVideos.observe(
                    owner,
                    FunctionObserver(TrendingResponseHandler(this@TrendingFragment))
                )
            }
        }
        // One task only: the executor's thread ends once it has run.
        executor.shutdown()
        // When offline at start, the offline layout shows at once. A later non-empty emission
        // hides it again.
        if (!AppUtils.isNetworkConnected(requireContext())) {
            trendingBinding.adContainer.visibility = View.GONE
            trendingBinding.offlineLayout.visibility = View.VISIBLE
            trendingBinding.progressBar.visibility = View.GONE
        }

    }


}
