/*
 * Declares a composition local holding a nullable rotary scroll parent, whose default factory
 * always returns null.
 */
package app.input

import e.compositionLocal
import e1.FocusAwareParent

object RotaryScrollLocal {
    val rotaryScrollLocal =
        compositionLocal<FocusAwareParent<RotaryScrollEvent>?>(NullProvider)

    private object NullProvider : () -> Nothing? {
        override fun invoke(): Nothing? = null
    }
}
