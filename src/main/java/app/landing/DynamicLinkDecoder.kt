package app.landing

import android.net.Uri

/**
 * The redeem code a dynamic link carries in its `code` parameter, or null when the link is blank
 * or has none.
 */
fun String.decode(): String? =
    if (isBlank()) null else Uri.parse(this).getQueryParameter("code")?.takeIf { it.isNotBlank() }
