package vecmath

/**
 * A point or direction in 3-D space as its x, y and z values.
 */
class Vector3(val values: FloatArray)

/**
 * The point (0, 0, 0).
 */
val ORIGIN = Vector3(floatArrayOf(0.0f, 0.0f, 0.0f))
