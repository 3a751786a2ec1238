/*
 * Tests the Retrofit service and the Vimeo config loader against a LocalServer that serves files
 * from a temporary folder. Before each test the folder is filled, the server is started on a free
 * port, and its base URL is put in the two system properties the network code reads. After each
 * test the properties are cleared and the server stopped, so no test inherits another's URL. File
 * names and sizes are chosen so each assertion can tell the files apart.
 */
package network

import android.os.Looper
import app.network.ApiClient
import app.network.VideoService
import app.vimeo.config.VimeoConfigLoader
import java.io.File
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The network layer needs no app start: a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkLayerTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: LocalServer

    /**
     * Each byte is its index truncated to a byte, so the file length always equals size.
     */
    private fun media(name: String, size: Int) = File(folder.root, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }

    @Before fun startServer() {
        media("clip.mp4", 4000)
        File(folder.root, "clip").mkdir()
        media("clip/seg0.ts", 100)
        media("123_832000.mp4", 300)
        media("123_256000.mp4", 200)
        media("1234.mp4", 50)
        // Port 0 lets the system pick a free port, which baseUrl() then reports.
        server = LocalServer(folder.root).start(0)
        System.setProperty("videodownloader.api.url", server.baseUrl())
        System.setProperty("videodownloader.vimeo.url", server.baseUrl())
    }

    @After fun stopServer() {
        System.clearProperty("videodownloader.api.url")
        System.clearProperty("videodownloader.vimeo.url")
        server.stop()
    }

    /**
     * Built anew on every call, so it reads the base URL property at that moment, which the
     * refusal test relies on.
     */
    private fun service() = ApiClient(0).buildRetrofit().create(VideoService::class.java)

    @Test fun trendingListsTheServedVideosUpToTheLimit() {
        // Titles come back in ascending name order ("1234" sorts before "123_" because '4'
        // precedes '_'), so with a limit of "3" clip falls past the cut.
        val reply = service().fetchTrending(listOf("id", "title", "url"), "trending", "3").execute().body()!!
        assertEquals(listOf("1234", "123_256000", "123_832000"), reply.list.map { it.title })
        assertEquals(server.baseUrl() + "/video/1234", reply.list[0].url)
    }

    @Test fun postActionReturnsTheVariantsOfTheId() {
        // Only files named after status id 123 plus an underscore match, so 1234.mp4 is left out;
        // size is the file length and bitrate the number after the underscore.
        val videos = service().postAction(server.baseUrl() + "/i/videos", "https://twitter.com/u/status/123").execute().body()!!.videos
        assertEquals(listOf(server.baseUrl() + "/123_256000.mp4", server.baseUrl() + "/123_832000.mp4"), videos.map { it.url })
        assertEquals(listOf(200 to 256000, 300 to 832000), videos.map { it.size to it.bitrate })
        assertEquals("video/mp4", videos[0].type)
    }

    @Test(expected = IllegalArgumentException::class)
    fun baseUrlWithAPathNotEndingInSlashIsRefused() {
        // Retrofit requires a base URL with a path to end in a slash, so "/api" makes service()
        // throw.
        System.setProperty("videodownloader.api.url", server.baseUrl() + "/api")
        service()
    }

    @Test fun vimeoConfigIsReadIntoTitleMasterAndBaseUrl() {
        var got: List<String>? = null
        val loader = VimeoConfigLoader(RuntimeEnvironment.getApplication(), object : VimeoConfigLoader.VimeoConfigCallback {
            override fun onConfigLoaded(masterUrl: String, baseUrl: String, videoTitle: String, referer: String) {
                got = listOf(masterUrl, baseUrl, videoTitle, referer)
            }
        })
        loader.fetchConfig("clip", "https://vimeo.example/clip")
        // Real time is used because the loader's work runs off the main looper; the loop idles the
        // looper every 20 ms for up to 10 s so a posted callback gets delivered.
        val end = System.currentTimeMillis() + 10_000
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Master and base URLs point at the local clip files, the title is the id passed to
        // fetchConfig, and the referer is the page URL unchanged.
        assertEquals(listOf(server.baseUrl() + "/clip.mp4", server.baseUrl() + "/clip.m3u8", "clip", "https://vimeo.example/clip"), got)
    }
}
