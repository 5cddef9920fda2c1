package app.extensions

import app.drop.DisplayUrls
import app.drop.Drop

/** The drop's first display URL (a video or an image), or null when it has none. */
fun Drop.displayUrlsFor(): DisplayUrls? = displayUrls?.firstOrNull()
