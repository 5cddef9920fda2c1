package marker

/**
 * Marker type that extends [BaseMarker].
 */
interface ExtendedMarker : BaseMarker
