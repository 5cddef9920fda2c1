/*
 * Predicate whose answer ignores its argument and is true when the constructor's descriptor has a
 * JVM signature that is a key of SpecialSignatures.signatureMap.
 */
package java.typeenhancement

import app.functions.Function1
import descriptors.CallableDescriptor
import descriptors.MemberDescriptor
import support.ActivityLauncher

internal class QualifierNameMatcher(val descriptor: MemberDescriptor) : Function1<CallableDescriptor, Boolean> {
	override operator fun invoke(p1: CallableDescriptor): Boolean =
		SpecialSignatures.signatureMap.containsKey(ActivityLauncher.jvmSignature(descriptor))
}
