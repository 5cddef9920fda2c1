/*
 * Bundles the attributes carried alongside a Java type use: usage kind, flexibility,
 * annotation-parameter flag and an optional type-parameter upper bound.
 */
package app.types

import descriptors.PlayerControls

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility,
    val isForAnnotationParameter: Boolean,
    val upperBoundOfTypeParameter: PlayerControls?
) {

    /**
     * Returns a new instance that differs only in flexibility, leaving this one unchanged.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter, upperBoundOfTypeParameter)
    }

}
