/*
 * Builds a member descriptor from a property proto, taking flags and name from it, and marks it
 * delegated exactly when a delegate proto is given.
 */
package descriptor

import ht.b_2
import ht.e_2
import ht.g0_2
import ht.l0_2
import jt.h_2

internal class PropertyDescriptorImpl(
    ownerDescriptor: e_2,
    proto: l0_2,
    delegateProto: l0_2?,
    nameSource: g0_2,
) : MemberDescriptorBase(
    ownerDescriptor,
    h_2.a_2.a,
    proto.x(),
    proto.g(),
    delegateProto != null,
    nameSource.getName(),
    proto.h(),
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)
