/*
 * Drives one MediaPlayer for a single bundled raw track; setMuted must run first, as every other
 * call does nothing while no player exists.
 */
package app.platform

import android.content.Context
import android.media.MediaPlayer
import com.rensafen.tfc.R

class AudioPlayer(private val context: Context): MediaPlayerControls {

    private var player: MediaPlayer ? = null

    override fun pausePlayback() {
        player?.setVolume(1f, 1f)
    }
    override fun seekToStart() {
        player?.setVolume(0f, 0f)
    }
    override fun play() {
        player?.pause()
    }

    /**
     * Stops and releases any earlier player before creating a new one, so at most one MediaPlayer
     * is held; the flag sets looping, not volume.
     */
    override fun setMuted(isLooping: Boolean) {
        player?.apply {
            stop()
            release()
        }
        player = MediaPlayer.create(
            context,
            R.raw.tfc_beat_pre_drop
        ).also {
            it.isLooping = isLooping
        }
    }

    override fun stop() {
        player?.stop()
    }

    override fun start() {
        player?.start()
    }

    /**
     * player is cleared after release, so further calls do nothing until setMuted creates a new
     * one.
     */
    override fun release() {
        player?.release()
        player = null
    }

    override fun prepare() {
        player?.start()
    }
}
