/*
 * Suspending source of a dynamic link Uri, which may be null.
 */
package app.platform

import android.net.Uri

interface DynamicLinkSource {
    suspend fun getDynamicLink(): Uri?
}
