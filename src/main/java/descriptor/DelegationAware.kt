/*
 * Adds to c_2 a read-only flag telling whether the implementor is delegated.
 */
package descriptor

import jt.c_2

internal interface DelegationAware : c_2 {

    val isDelegated: Boolean
}
