/*
 * Requests one page of trending videos as soon as the view model is created and posts the outcome
 * to trendingVideos. postValue lets the Retrofit callback post from any thread. Calling
 * loadTrendingVideos again sends a new request and posts its result over the old one.
 */
package viewmodels

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.network.VideoService
import com.example.videodownloader.trendingVideos.trendingModel.trendingResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrendingViewModel(val tracker: AnalyticsTracker, app: Application) : AndroidViewModel(app) {
    /** The latest trending page; a failed or empty reply is posted as an empty list (the page's offline state). */
    val trendingVideos = MutableLiveData<trendingResponse>()

    init {
        // Starts the request during construction, so data starts loading when the view model is
        // first obtained.
        loadTrendingVideos()
    }

    fun loadTrendingVideos() {
        ApiClient(0).buildRetrofit().create(VideoService::class.java)
            .fetchTrending(listOf("id", "title", "url", "thumbnail_url", "duration"), "trending", "20")
            .enqueue(object : Callback<trendingResponse> {
                override fun onResponse(call: Call<trendingResponse>, response: Response<trendingResponse>) {
                    // A body whose list is null, or no body at all (e.g. an HTTP error), becomes
                    // an empty list, so observers never receive null.
                    trendingVideos.postValue(response.body()?.takeIf { it.list != null } ?: trendingResponse(emptyList()))
                }

                override fun onFailure(call: Call<trendingResponse>, t: Throwable) {
                    trendingVideos.postValue(trendingResponse(emptyList()))
                }
            })
    }
}
