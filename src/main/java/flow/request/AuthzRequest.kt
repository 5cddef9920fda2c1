/*
 * send calls J on the owner with null and returns its result.
 */
package flow.request

import androidx.compose.ui.platform.v_2

internal class AuthzRequest(
    private val owner: v_2
) {
    suspend fun send() = owner.J(null)
}
