/*
 * Supplies a type parameter's erased upper-bound type on demand as a Function0, passing the
 * attributes' upper bound and a lambda built from the constructor's declaration default type.
 */
package app.types

import descriptors.PlayerControls
import typesystem.SimpleType
import typesystem.TypeConstructor
import typeutil.toType

class UpperBoundSupplier(
    private val parameter: PlayerControls,
    private val attributes: JavaTypeAttributes,
    private val constructor: TypeConstructor
) : Function0<SimpleType> {
    /**
     * If the lambda runs while declarationDescriptor is null, the !! throws NullPointerException.
     */
    override fun invoke(): SimpleType =
        parameter.getErasureTypeParameter(attributes.upperBoundOfTypeParameter) { toType(constructor.declarationDescriptor!!.defaultType) }
}
