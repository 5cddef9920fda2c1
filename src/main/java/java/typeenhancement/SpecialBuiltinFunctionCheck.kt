/*
 * Predicate that is true only for function descriptors whose JVM signature appears in
 * SpecialSignatures.specialSignatures, so any other callable gives false.
 */
package java.typeenhancement

import app.functions.Function1
import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import support.ActivityLauncher

internal object SpecialBuiltinFunctionCheck : Function1<CallableDescriptor, Boolean> {
	override operator fun invoke(p1: CallableDescriptor): Boolean =
		p1 is FunctionDescriptor && ActivityLauncher.jvmSignature(p1) in SpecialSignatures.specialSignatures
}
