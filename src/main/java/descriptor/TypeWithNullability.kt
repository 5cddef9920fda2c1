/*
 * Pairs a type with a flag telling whether it is nullable.
 */
package descriptor

import xu.y_2

internal class TypeWithNullability(val type: y_2, val nullable: Boolean)
