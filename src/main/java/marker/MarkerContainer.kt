package marker

/**
 * Marker type that extends [BaseMarker] and holds a nested marker type.
 */
interface MarkerContainer : BaseMarker {
    /**
     * Nested interface, so it is referred to as MarkerContainer.NestedMarker.
     */
    interface NestedMarker : BaseMarker
}
