package app.input

import e1.FocusAwareEvent

/** Hands rotary scroll events on to [filter]; any other kind of event is an error. */
class FocusAwareFilter(
    val filter: (RotaryScrollEvent) -> Boolean
) : (FocusAwareEvent) -> Boolean {
    /**
     * Only rotary scroll events are expected here; any other event means the wrong parent received
     * it.
     */
    override fun invoke(e: FocusAwareEvent): Boolean {
        if (e is RotaryScrollEvent)
            return filter(e)
        else
            throw IllegalStateException("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
    }
}
