package app.platform

import android.net.Uri
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener triggered when dynamic link task has been completed.
 */
internal class DynamicLinkListener<TResult>(
    private val provider: ActivityDynamicLinkSource,
    private val completionSource: CancellableContinuation<Uri?>
) : bk.d_2<TResult> {
    /**
     * A failed task or one without a link gives null instead of an error.
     */
    override fun a(task: bk.i_2<TResult>) {
        val dynamicLinkUri: Uri? = if (task.m()) {
            (task.i() as ln.b_2?)?.a?.B?.let {
                Uri.parse(it)
            }
        } else null

        // Resumes only while the caller is still waiting, so a cancelled request is not resumed.
        if (completionSource.isActive) {
            completionSource.resume(
                dynamicLinkUri,
                null
            )
        }
    }
}
