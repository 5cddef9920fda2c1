package app.extensions

import app.prize.Challenge

/** A finished challenge whose scores are not processed yet shows the analysing indicator. */
val Challenge.shouldShowLoading: Boolean
    get() = isCompleted()
