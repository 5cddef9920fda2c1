/*
 * Builds outfit image urls from an Outfit's screenshots.
 */
package app.outfit

import app.model.item.Outfit

/** The url of the outfit's screenshot taken at this angle for this type (e.g. 334, "body"). */
fun Outfit.imageUrl(angle: Int, type: String): String? =
    screenshots.firstOrNull { it.angle == angle && it.type == type }?.url

/** Puts the size suffix before the file extension: "a/b.png" with "-SM" gives "a/b-SM.png". */
fun String.withSuffix(suffix: String): String {
    val dot = lastIndexOf('.')
    // An extension counts only when its dot follows the last slash, so "a.b/c" becomes "a.b/c-SM".
    // With no dot, lastIndexOf gives -1 and the suffix is appended.
    return if (dot > lastIndexOf('/')) substring(0, dot) + suffix + substring(dot) else this + suffix
}

/** The url of the outfit's first screenshot. */
fun Outfit.firstScreenshotUrl(): String? = screenshots.firstOrNull()?.url
