/*
 * Playback control contract covering preparation, playing, pausing, seeking, muting and release.
 */
package app.platform

interface MediaPlayerControls {
    fun prepare()
    fun seekToStart()
    fun start()
    fun pausePlayback()
    fun play()
    fun stop()
    fun release()
    fun setMuted(shouldMute: Boolean)
}
