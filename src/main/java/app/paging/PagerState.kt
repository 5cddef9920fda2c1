/*
 * Holds the refresh, prepend and append load states and merges each with an optional override
 * whenever updateState runs. When enabled is true, the merged b4.f_2 is written to stateFlow first
 * and then handed to every registered listener. When enabled is false, nothing is published and
 * stateFlow keeps its last value.
 */
package app.paging

import java.util.concurrent.CopyOnWriteArrayList

class PagerState {
    var enabled: Boolean = false
    var overrideState: b4.x_2? = null
    /**
     * A copy-on-write list lets a listener add or remove listeners while updateState is iterating,
     * without a ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<Function1<b4.f_2, Unit>>()

    var refreshState: b4.w_2 = b4.w_2.c_2.c
    var prependState: b4.w_2 = b4.w_2.c_2.c
    var appendState: b4.w_2 = b4.w_2.c_2.c
    var loadStates: b4.x_2 = b4.x_2.d

    val stateFlow: mv.n1_2<b4.f_2?> = g2.x_2.e<b4.f_2?>(null)

    val sharedStateFlow = mv.s0_2(stateFlow)

    /**
     * Refresh passes the base refresh state as both before and after. Prepend and append compare
     * the base refresh state against their own base state.
     */
    fun updateState() {
        refreshState = resolveState(refreshState, loadStates.a, loadStates.a, overrideState?.a)
        prependState = resolveState(prependState, loadStates.a, loadStates.b, overrideState?.b)
        appendState = resolveState(appendState, loadStates.a, loadStates.c, overrideState?.c)

        val newCombinedLoadStates =
            if (enabled) b4.f_2(refreshState, prependState, appendState, loadStates, overrideState) else null
        if (newCombinedLoadStates != null) {
            stateFlow.value = newCombinedLoadStates
            for (listener in listeners) {
                listener.invoke(newCombinedLoadStates)
            }
        }
    }

    companion object {
        /**
         * Without an override, after is returned unchanged. Otherwise a previous b_2 is kept while
         * before or override is not c_2 and override is not a_2. Every other case returns the
         * override.
         */
        fun resolveState(previous: b4.w_2, before: b4.w_2, after: b4.w_2, override: b4.w_2?): b4.w_2 {
            return when {
                override == null -> after
                // A loading state is kept until both states report not-loading or the override reports an error.
                previous is b4.w_2.b_2 && (before !is b4.w_2.c_2 || override !is b4.w_2.c_2) && override !is b4.w_2.a_2 -> previous
                else -> override
            }
        }
    }
}
