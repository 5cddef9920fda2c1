package app.platform

/**
 * Playback contract; implementations decide what each call does in their current state.
 */
interface PlayerControls {
    fun setSource(source: String)
    fun skipNext()
    fun skipPrevious()
    fun start()
    fun pause()
    fun stop()
    val state: mg.o
    val isReady: Boolean
    val isPlaying: Boolean
    fun seekTo(position: Int)
    fun resume()
    fun release()
    fun setQueueListener(listener: mg.v0_2.d_2)
    fun setRepeat(repeat: Boolean)
    fun setCallback(listener: mg.v0_2.d_2)
}
