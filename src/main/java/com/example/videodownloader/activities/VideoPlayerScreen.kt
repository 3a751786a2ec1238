/*
 * Plays one video whose path and title come from the "video_data_bundle" extra of the launching
 * intent, full screen and with the screen kept on. onCreate reads the extras and wires the back
 * button. onStart builds a fresh ExoPlayer, attaches it to the view, seeks to the remembered
 * position and prepares it. onStop stores the position and releases the player, so the player is
 * only usable between onStart and onStop. Of the listener callbacks, only onPlayerError does
 * anything; it shows a toast.
 */
package com.example.videodownloader.activities

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import base.BaseActivity
import app.dialog.AppUtils
import app.download.SavedVideoStore
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

class VideoPlayerScreen : BaseActivity(), View.OnClickListener, Player.Listener {
    /**
     * Replaced on every onStart and released in onStop, so no reference to it should be kept
     * across a stop.
     */
    private lateinit var player: SimpleExoPlayer

    private var videoFilePath = ""
    private var videoTitle = ""
    /**
     * Built on the first onStart and reused by every player the activity creates afterwards.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(applicationContext, "exoplayer-sample")
    }
    /**
     * Milliseconds into the video. It survives stop/start within one instance but is not put in
     * the saved state, so a recreated activity starts again at 0.
     */
    private var playbackPosition: Long = 0
    private val logTag = "VideoPlayerScreen_Tag"

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }


    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    /**
     * The player's message is appended right after the resource text, with no separator.
     */
    override fun onPlayerError(error: PlaybackException) {
        AppUtils.showToast(
            this, "${getString(R.string.invalid_video)}${error.message}"
        )
    }
    override fun onLoadingChanged(isLoading: Boolean) {

    }
    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }
    fun onPositionDiscontinuity() {

    }
    fun onSeekProcessed() {

    }

    /**
     * Ends the activity directly instead of going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.videoBack -> {
                // Calls the base implementation, which skips the finish() override above.
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_video_player_screen)

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val videoDataBundle = intent.getBundleExtra("video_data_bundle")
        // If the bundle or key is missing, the safe call gives null and toString() turns it into
        // the text "null".
        videoFilePath = videoDataBundle?.getString("videoFilePath").toString()
        videoTitle = videoDataBundle?.getString("videoTitle").toString()

        val title: TextView = findViewById(R.id.vidoTitle)
        title.text = videoTitle

        val videoBack: ImageView = findViewById(R.id.videoBack)
        videoBack.setOnClickListener(this)

        SavedVideoStore.load(this)
    }

    override fun onStart() {
        super.onStart()
        // A new player per start, because onStop released the previous one.
        val builder = SimpleExoPlayer.Builder(this)
        player = builder.build()

        val videoURIAddress = Uri.parse(videoFilePath)
        Log.e(logTag, "startPlayer: URI of saved video $videoURIAddress")

        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoURIAddress))
        player.setMediaSource(mediaSource)

        val playerView: PlayerView = findViewById(R.id.exoplayerView)
        playerView.player = player

        // On the first start this seeks to 0. After a stop it seeks to the position saved from the
        // released player.
        player.seekTo(
            player.currentWindowIndex,
            playbackPosition
        );   // seek to the current position for the new player instance

        player.playWhenReady = true     // playWhenReady
        player.addListener(this)
        // Without prepare the player stays idle and never loads the file.
        player.prepare()



    }

    override fun onStop() {
        super.onStop()
        // save the playback position
        playbackPosition = player.currentPosition
        // release the player; onStart builds a new one
        player.release()
    }
}
