/*
 * The three-callback contract that ScaleSeekBar calls into.
 */
package hq

/**
 * Listener of [ScaleSeekBar], under the shrunk name the scale trivia uses: a = a drag starts,
 * b = the user changes the value, c = the drag ends.
 */
interface f_2 {
    fun a()
    fun b()
    fun c()
}
