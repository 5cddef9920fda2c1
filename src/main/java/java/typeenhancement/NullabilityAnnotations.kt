/*
 * A singleton instance of SpecialSignatures that declares no members of its own.
 */
package java.typeenhancement

object NullabilityAnnotations : SpecialSignatures()
