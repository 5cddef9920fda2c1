/*
 * Matches an enum constant to an applicability type when the constant's identifier equals that
 * type's javaTarget.
 */
package java.typeenhancement

import app.functions.Function2
import constants.EnumValue

object QualifierApplicabilityMapper : Function2<EnumValue, QualifierApplicabilityType, Boolean> {
	override fun invoke(p1: EnumValue, p2: QualifierApplicabilityType) = p1.entryName.identifier() == p2.javaTarget
}
