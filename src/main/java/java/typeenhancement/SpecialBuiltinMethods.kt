/*
 * For a function whose name is in SpecialSignatures.specialNames, returns the first overridden
 * descriptor whose JVM signature is in SpecialSignatures.specialSignatures.
 */
package java.typeenhancement

import app.functions.Function1
import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import names.Name
import resolve.DescriptorUtils
import support.ActivityLauncher

object SpecialBuiltinMethods : SpecialSignatures() {
	@JvmStatic
	fun findSpecialBuiltinOverride(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
		val name = functionDescriptor.name
		// The name check runs first, so functions with other names return null without walking the
		// override chain.
		return if (isSpecialBuiltinName(name)) DescriptorUtils.firstOverridden(
			functionDescriptor,
			object : Function1<CallableDescriptor, Boolean> {
				override fun invoke(p1: CallableDescriptor): Boolean =
					ActivityLauncher.jvmSignature(p1) in SpecialSignatures.specialSignatures
			}
		) as FunctionDescriptor? else null
	}

	fun isSpecialBuiltinName(name: Name) = name in SpecialSignatures.specialNames
}
