package app.math

/**
 * Two-component float vectors packed in one array: x at even, y at odd indices.
 */
class Float2Array(val data: FloatArray)
