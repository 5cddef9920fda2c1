/*
 * Pairs a Compose State with its value read once at construction.
 */
package app.text

import androidx.compose.runtime.State

class ResolvedValue(
  resolveResult: State<*>,
) {
  val state: State<Any?> = resolveResult as State<Any?>
  val value: Any? = resolveResult.value
}
