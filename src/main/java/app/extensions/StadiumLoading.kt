package app.extensions

import app.prize.Challenge

/**
 * A detail tab shows its list once the challenge's matches have begun (live, finished or
 * processed); before that it shows its empty state with the countdown.
 */
val Challenge.shouldShowLoading: Boolean
    get() = isOngoing() || isCompleted() || isClosed()
