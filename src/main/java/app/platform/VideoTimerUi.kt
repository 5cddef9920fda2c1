/*
 * Owns one PlayerManager built from the context and the optional exoPlayerCache; onPauseSave
 * records whether playback was on and onStartOrResume reads that record, so it restarts playback
 * only after an onPauseSave.
 */
package app.platform

import android.content.Context

/**
 * The video of a drop's mini row: plays while the row is visible, pauses when it scrolls away
 * and resumes where the screen left it.
 */
class VideoTimerUi(context: Context, exoPlayerCache: ExoMediaSourceFactory?) {

    private val player = PlayerManager(context, exoPlayerCache)

    /** Plays when [play], else pauses. */
    fun updatePlayback(play: Boolean) = player.setPlaying(play)

    /** Pauses, remembering whether it was playing. */
    fun onPauseSave() = player.pauseAndRemember()

    /** Resumes if it was playing when paused. */
    fun onStartOrResume() = player.resumeIfNeeded()
}
