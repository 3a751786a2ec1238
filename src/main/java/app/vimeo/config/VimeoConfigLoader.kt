package app.vimeo.config

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

class VimeoConfigLoader(
    val context: Context,
    // The Vimeo config handler (VideoExtractionListener) is taken as the callback it implements.
    handler: VimeoConfigCallback
) {
    val callback: VimeoConfigCallback = handler

    interface VimeoConfigCallback {
        fun onConfigLoaded(
            masterUrl: String,
            baseUrl: String,
            videoTitle: String,
            referer: String,
        )
    }

    fun fetchConfig(vimeoId: String?, mainUrl: String) {
        // A null vimeoId becomes the text "null" in this URL. The system property
        // "videodownloader.vimeo.url" replaces the player host (e.g. a local server).
        val configUrl = "${System.getProperty("videodownloader.vimeo.url") ?: "https://player.vimeo.com"}/video/$vimeoId/config"
        // Each call builds a new request queue, stopped once its one reply is in.
        val queue: RequestQueue = Volley.newRequestQueue(context)
        val request: Request<*> = StringRequest(
            configUrl,
            { configResponse ->
                queue.stop()
                try {
                    val jsonObject = JSONObject(configResponse)

                    val videoTitle = jsonObject.getJSONObject("video").getString("title")
                    val dashObject = jsonObject.getJSONObject("request").getJSONObject("files")
                        .getJSONObject("dash")
                    val masterUrl = dashObject.getString("avc_url")

                    val hlsObject = jsonObject.getJSONObject("request").getJSONObject("files")
                        .getJSONObject("hls")
                    val cdns = hlsObject.getJSONObject("cdns")
                    val cdnJson = getStringOrEmpty("akfire_interconnect_quic", cdns)
                    // The CDN entry holds JSON encoded as a string, so it is parsed a second time.
                    // When that key is absent, the empty result makes the base URL fall back to
                    // the HLS "url" field.
                    val cdnObject =
                        if (cdnJson.isNotEmpty()) JSONObject(cdnJson) else null
                    val baseUrl = if (cdnObject != null) getStringOrEmpty(
                        "avc_url",
                        cdnObject
                    ) else getStringOrEmpty("url", hlsObject)

                    // The callback runs only when the title, the DASH URL and the HLS object are
                    // all present. Any missing key throws, is logged, and no callback follows.
                    // mainUrl is passed on as the referer.
                    callback.onConfigLoaded(masterUrl, baseUrl, videoTitle, mainUrl)

                } catch (e: Exception) {
                    logStop(e.toString())
                }
            },
            { queue.stop(); logStop(it.toString()) }
        )
        // Enqueue the request: the queue routes it to the cache or network queue
        queue.add(request)
    }

    companion object {
        @JvmStatic
        fun logStop(error: String) {
            Log.e("Download_vimeoidflow8", "stop$error")
        }

        @JvmStatic
        fun getStringOrEmpty(key: String, jsonObject: JSONObject): String {
            return if (jsonObject.has(key)) jsonObject.getString(key) else ""
        }
    }
}
