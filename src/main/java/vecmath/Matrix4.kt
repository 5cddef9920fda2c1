package vecmath

/**
 * A 4x4 matrix as 16 values in OpenGL's column-major order.
 */
class Matrix4(val values: FloatArray)
