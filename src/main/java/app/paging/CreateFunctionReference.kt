/*
 * Calls br.h_2.r0 with a b4.x1_2 wrapping the receiver and passes on the given continuation.
 */
package app.paging

import kotlin.coroutines.Continuation

class CreateFunctionReference(private val receiver: b4.y1_2) : Function1<Continuation<Any?>, Any?> {

    override fun invoke(continuation: Continuation<Any?>): Any? {
        return br.h_2.r0(null, b4.x1_2(receiver, null), continuation)
    }
}
