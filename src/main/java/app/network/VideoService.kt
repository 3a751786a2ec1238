package app.network

import com.example.videodownloader.trendingVideos.trendingModel.trendingResponse
import hf.b
import jf.c_2
import jf.e_2
import jf.f
import jf.o_2
import jf.t_2
import jf.y_2
import app.media.TwitterResponse

interface VideoService {

    @f("/videos")
    fun fetchTrending(
        @t_2("fields[]") fields: List<String>,
        @t_2("sort") sort: String,
        @t_2("limit") limit: String
    ): b<trendingResponse>

    @e_2
    @o_2
    fun postAction(
        @y_2 url: String,
        @c_2("id") id: String
    ): b<TwitterResponse>
}
