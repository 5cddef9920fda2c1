// Stand-in for the vector and matrix types of Filament's utils library (kotlin-math, shipped
// inside the Filament AAR, which cannot run on the JVM): only the members the app calls.
package com.google.android.filament.utils

import kotlin.math.sqrt

data class Float2(var x: Float = 0.0f, var y: Float = 0.0f) {
    operator fun minus(v: Float2) = Float2(x - v.x, y - v.y)
    operator fun plus(v: Float2) = Float2(x + v.x, y + v.y)
}

data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f) {
    constructor(v: Float) : this(v, v, v)
    constructor(v: Float3) : this(v.x, v.y, v.z)

    operator fun unaryMinus() = Float3(-x, -y, -z)
    operator fun minus(v: Float3) = Float3(x - v.x, y - v.y, z - v.z)
    operator fun plus(v: Float3) = Float3(x + v.x, y + v.y, z + v.z)
    operator fun times(v: Float) = Float3(x * v, y * v, z * v)
}

/** A 4x4 matrix; [of] and [toFloatArray] use row-major order. */
class Mat4 private constructor(private val m: FloatArray) {
    constructor() : this(FloatArray(16) { if (it % 5 == 0) 1.0f else 0.0f })

    operator fun get(row: Int, column: Int): Float = m[row * 4 + column]

    operator fun times(other: Mat4): Mat4 {
        val r = FloatArray(16)
        for (i in 0 until 4) for (j in 0 until 4) {
            var s = 0.0f
            for (k in 0 until 4) s += m[i * 4 + k] * other.m[k * 4 + j]
            r[i * 4 + j] = s
        }
        return Mat4(r)
    }

    fun toFloatArray(): FloatArray = m.copyOf()

    companion object {
        fun of(vararg a: Float): Mat4 {
            require(a.size >= 16)
            return Mat4(a.copyOf(16))
        }

        fun identity() = Mat4()
    }
}

fun scale(s: Float3): Mat4 = Mat4.of(
    s.x, 0.0f, 0.0f, 0.0f,
    0.0f, s.y, 0.0f, 0.0f,
    0.0f, 0.0f, s.z, 0.0f,
    0.0f, 0.0f, 0.0f, 1.0f
)

fun translation(t: Float3): Mat4 = Mat4.of(
    1.0f, 0.0f, 0.0f, t.x,
    0.0f, 1.0f, 0.0f, t.y,
    0.0f, 0.0f, 1.0f, t.z,
    0.0f, 0.0f, 0.0f, 1.0f
)

fun transpose(m: Mat4): Mat4 {
    val a = m.toFloatArray()
    return Mat4.of(*FloatArray(16) { a[(it % 4) * 4 + it / 4] })
}

/** The rotation part of [m]: its upper 3x3 with unit-length columns, without translation. */
fun rotation(m: Mat4): Mat4 {
    val r = FloatArray(16)
    for (c in 0 until 3) {
        val len = sqrt(m[0, c] * m[0, c] + m[1, c] * m[1, c] + m[2, c] * m[2, c])
        for (row in 0 until 3) r[row * 4 + c] = if (len == 0.0f) 0.0f else m[row, c] / len
    }
    r[15] = 1.0f
    return Mat4.of(*r)
}
