package extensions

import app.prize.Challenge

/** The challenge shows a video logo rather than an image. */
fun Challenge.hasVideo(): Boolean = !videoLogo.isNullOrEmpty()
