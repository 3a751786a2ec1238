/*
 * Hosts a two-page pager of download lists, completed downloads first and in-progress second, with
 * tab labels taken from the adapter's titles. The in-progress fragment is given a reference to the
 * completed one. Page changes post the selected sub-tab index to the activity-scoped
 * DownloadViewModel. Pause and resume toggle that model's active flag, and each resume sends the
 * pager back to the completed page.
 */
package app.browser

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding
import app.download.ui.PagerFragmentAdapter
import com.example.videodownloader.fragments.InProgressFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R
import viewmodels.DownloadUrlModel
import viewmodels.DownloadViewModel

class DownloadFragment : BaseFragment() {

    /**
     * Scoped to the host activity through Koin, so other fragments of the same activity read the
     * same downloadTab, active and downloadsChanged values.
     */
    private val viewModel: DownloadViewModel by activityViewModel()
    /**
     * Null until onCreateView inflates the layout, so every use goes through a safe call except
     * the tab mediator setup.
     */
    var binding: TabPagerBinding? = null
    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    private val fragmentCache: MutableMap<String, Any> = LinkedHashMap()
    private val sharedViewModel: DownloadUrlModel by activityViewModel()

    /**
     * Clears the local cache.
     */
    override fun clearCache() {
        fragmentCache.clear()
    }

    /**
     * Assigned in onCreateView before pageCallback is registered, so the callback never reads it
     * uninitialized.
     */
    lateinit var downloadAdapter: PagerFragmentAdapter
    /**
     * Only onPageSelected does any work; the other two overrides just call super.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Positions follow the insertion order in onCreateView: 0 is the completed list and 1 is
        // in progress.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                1 -> {
                    // On the in-progress page this posts 1 (to the Downloads sub-tab, not the
                    // dashboard's page); the completed page also drops its select-all control and
                    // clears any selection.
                    viewModel.downloadTab.postValue(DEFAULT_TAB + 1)
                    (downloadAdapter.createFragment(0) as DownloadCompleteFragment).hideSelectAll()
                    (downloadAdapter.createFragment(0) as DownloadCompleteFragment).resetSelection()
                }
                else -> viewModel.downloadTab.postValue(DEFAULT_TAB)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e(logTag, "onCreateView: Download fragment on createview called ")
        binding = DataBindingUtil.inflate<TabPagerBinding>(
            inflater,
            R.layout.fragment_download_fragments, container, false
        )?.apply { bindViews() }
        downloadAdapter = PagerFragmentAdapter(this)
        val inProgressFragment = InProgressFragment()
        val downloadCompleteFragment = DownloadCompleteFragment()
        val completeTitle = getString(R.string.tab_downloadcomplete)
        // Fragments and titles are added in matching pairs, and the tab mediator reads
        // titles[position], so the two lists must stay aligned index by index.
        downloadAdapter.fragments.add(downloadCompleteFragment)
        downloadAdapter.titles.add(completeTitle)
        val progressTitle = getString(R.string.tab_progress)
        downloadAdapter.fragments.add(inProgressFragment)
        downloadAdapter.titles.add(progressTitle)
        // Gives the in-progress page a direct handle on the completed page it sits beside.
        inProgressFragment.completedFragment = downloadCompleteFragment
        // With swiping off, pages change only through tab taps or code.
        binding?.pager?.isUserInputEnabled = false
        binding?.pager?.adapter = downloadAdapter
        // The default constant leaves offscreen retention to RecyclerView's own caching and does
        // not keep a fixed number of pages alive.
        binding?.pager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding?.pager?.currentItem = DEFAULT_TAB
        // Runs after the adapter is set, as TabLayoutMediator requires. The non-null assertions
        // throw if inflation gave no binding.
        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.pager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = downloadAdapter.titles[position] }.attach()
        binding?.pager?.registerOnPageChangeCallback(pageCallback)
        return binding?.root
    }

    /**
     * Destroy the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * postValue delivers on the main thread later, so observers see the change asynchronously.
     */
    override fun onPause() {
        super.onPause()
        viewModel.active.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.active.postValue(true)
        // If the pager was left on the in-progress page, this switch goes through pageCallback,
        // which posts 0 to downloadTab. If it is already on page 0, nothing is dispatched.
        binding?.pager?.currentItem = DEFAULT_TAB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so the observer stops receiving updates once the view is
        // destroyed.
        viewModel.downloadsChanged.observe(viewLifecycleOwner, DownloadsObserver(this))
    }

    companion object {
        /**
         * Index of the completed page. The same value is posted to downloadTab for that page, and
         * 1 is posted for the other page.
         */
        private const val DEFAULT_TAB = 0
    }
}
