/*
 * Declares control of an ExoPlayer-based player: source, skipping, playback, seeking, repeat and
 * listeners, with state exposing the ExoPlayer itself.
 */
package app.platform

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

interface PlayerControls {
    fun setSource(source: String)
    fun skipNext()
    fun skipPrevious()
    fun start()
    fun pause()
    fun stop()
    val state: ExoPlayer
    val isReady: Boolean
    val isPlaying: Boolean
    fun seekTo(position: Int)
    fun resume()
    fun release()
    fun addListener(listener: Player.Listener)
    fun setRepeat(repeat: Boolean)
    fun removeListener(listener: Player.Listener)
}
