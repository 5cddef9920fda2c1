/*
 * Suspends until Firebase resolves the dynamic link in the activity's launch intent, then returns
 * its Uri or null. DynamicLinkListener resumes the coroutine when that task completes.
 */
package app.platform

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.suspendCancellableCoroutine

class ActivityDynamicLinkSource(context: Activity) : DynamicLinkSource {
    private val context: Context = context

    override suspend fun getDynamicLink() = suspendCancellableCoroutine<Uri?> { continuation ->
        when (context) {
            is Activity -> {
                val dynamicLinks = FirebaseDynamicLinks.getInstance()
                // The task keeps running if the caller is cancelled, because no cancellation
                // handler is registered.
                dynamicLinks.getDynamicLink(context.intent)
                    .addOnCompleteListener(
                        DynamicLinkListener(
                            this@ActivityDynamicLinkSource,
                            continuation
                        )
                    )
            }
            else -> {
                // The isActive check keeps a cancelled or already resumed continuation from being
                // resumed again.
                if (continuation.isActive) {
                    continuation.resume(null, null)
                }
            }
        }
    }
}
