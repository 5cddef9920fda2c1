package app.ranking

import app.prize.Challenge

/** A trivia challenge: its mode is TRIVIA (the others are CLASSIC). */
val Challenge.isTrivia: Boolean
    get() = mode.equals("TRIVIA", ignoreCase = true)
