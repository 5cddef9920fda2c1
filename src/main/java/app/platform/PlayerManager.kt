/*
 * Holds one ExoPlayer that exists only after setRepeat builds it; until then every other call does
 * nothing, because each one goes through the nullable player reference. setSource and seekTo load
 * media, while start, resume and the skip calls play it. release drops the instance so that a
 * later setRepeat can build a fresh one. pauseAndRemember and resumeIfNeeded share the
 * resumeOnStart flag: the first records whether playback was active before pausing, and the second
 * restarts it through setPlaying(true).
 */
package app.platform

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

// Wraps a lazily created player instance.
class PlayerManager(val context: Context, val listener: ExoMediaSourceFactory?): PlaybackController {
    /**
     * Set only by pauseAndRemember, read by resumeIfNeeded, and cleared by every setPlaying call.
     */
    var resumeOnStart: Boolean = false
    /**
     * Null until setRepeat builds it, and null again after release.
     */
    var player: ExoPlayer? = null
    
    override fun pause() {
        // Pauses only when actually playing, unlike setPlaying(false), which also pauses a player
        // that is only waiting with playWhenReady set.
        player?.takeIf { it.isPlaying }?.pause()
    }
    
    override fun resume() {
        player?.play()
    }
    
    override fun release() {
        player?.release()
        player = null
    }
    
    override fun start() {
        player?.play()
    }
    
    fun setPlaying(playing: Boolean) {
        resumeOnStart = false
        player?.let {
            // Starting goes through skipNext, so it also switches to repeat-one and prepares the
            // player again before playing.
            if(playing && !it.isPlaying && !it.playWhenReady) skipNext()
            else if(!playing && (it.isPlaying || it.playWhenReady)) it.pause()
        }
    }
    
    fun pauseAndRemember() {
        player?.let {
            resumeOnStart = it.isPlaying || it.playWhenReady
        } ?: run { resumeOnStart = false }
        // setPlaying clears the flag, so keep it across the pause
        val shouldResume = resumeOnStart
        // setPlaying resets resumeOnStart to false, which is why the recorded value is saved
        // before this call and restored after it.
        setPlaying(false)
        resumeOnStart = shouldResume
    }
    
    override fun removeListener(playerListener: Player.Listener) {
        player?.removeListener(playerListener)
    }
    
    override fun skipNext() {
        player?.let {
            // Repeat-one loops the current item; skipPrevious runs the same steps with repeat
            // turned off.
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.prepare()
            it.play()
        }
    }
    
    override fun skipPrevious() {
        player?.let {
            it.repeatMode = Player.REPEAT_MODE_OFF
            it.prepare()
            it.play()
        }
    }
    
    override fun addListener(playerListener: Player.Listener) {
        player?.addListener(playerListener)
    }
    
    override fun isPlaying(): Boolean {
        // Counts as playing if either isPlaying or playWhenReady is true, the same test used by setPlaying and
        // pauseAndRemember.
        return player?.isPlaying == true || player?.playWhenReady == true
    }
    
    override fun setRepeat(enable: Boolean) {
        // Only the first call after construction or release has an effect; later calls keep the
        // existing player and its volume.
        if(player != null) return
        // The minimum of 2500 and maximum of 10000 ms of buffer, and no buffer before playback.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(2500, 10000, 0, 0)
            .build()
        player = ExoPlayer.Builder(context).setLoadControl(loadControl).build().also {
            // ExoPlayer volume runs from 0 to 1, so 100f is clamped to 1.0 and enable gives full
            // volume, while false gives mute.
            val volume = if(enable) 100f else 0f
            val newVolume = Util.constrainValue(volume, 0.0f, 1.0f)
            if (it.volume == newVolume) return@also
            it.volume = newVolume
        }
    }
    
    override fun setSource(path: String) {
        listener?.let {
            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(Uri.parse(path))
            val mediaItem = mediaItemBuilder.build()
            // The listener is used as the data source factory, and a continue-loading check
            // happens after every 1 MiB (1024 * 1024 bytes) is loaded.
            val mediaSource = ProgressiveMediaSource.Factory(it, DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                .createMediaSource(mediaItem)
            player?.let { current ->
                current.setMediaSource(mediaSource)
                // This return leaves setSource itself, so the plain media item path below runs
                // only when there is no factory.
                return
            }
        }
        player?.let {
            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(Uri.parse(path))
            it.setMediaItem(mediaItemBuilder.build())
        }
    }
    
    override fun getState(): ExoPlayer? {
        return player
    }
    
    override fun isReady(): Boolean {
        // False when there is no player or the duration is not known yet.
        return player?.duration?.let { it > 0 } ?: false
    }
    
    override fun seekTo(raw: Int) {
        player?.let {
            val mediaItemBuilder = MediaItem.Builder()
            // The Int is put into an android.resource URI for this app's package; the player is
            // only given the item here, not prepared or played.
            mediaItemBuilder.setUri(Uri.parse("android.resource://${context.packageName}/${raw}"))
            it.setMediaItem(mediaItemBuilder.build())
        }
    }
    
    fun resumeIfNeeded() {
        if (resumeOnStart) setPlaying(true)
    }
    
    override fun stop() {
        player?.stop()
    }
}
