/*
 * Declares the Retrofit endpoints for fetching videos as a list and for posting a form with an id
 * to a caller-given URL.
 */
package app.network

import com.example.videodownloader.trendingVideos.trendingModel.trendingResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import app.media.TwitterResponse

interface VideoService {

    /**
     * Each entry of fields is sent as its own fields[] query parameter.
     */
    @GET("/videos")
    fun fetchTrending(
        @Query("fields[]") fields: List<String>,
        @Query("sort") sort: String,
        @Query("limit") limit: String
    ): Call<trendingResponse>

    /**
     * The path comes from url, and id is sent as a form-encoded field.
     */
    @FormUrlEncoded
    @POST
    fun postAction(
        @Url url: String,
        @Field("id") id: String
    ): Call<TwitterResponse>
}
