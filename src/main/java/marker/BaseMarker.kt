package marker

/** Base of the marker types. */
interface BaseMarker
