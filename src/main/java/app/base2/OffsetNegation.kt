package app.base2

// Moves the content up by its full height when sliding out.
object OffsetNegation : (Int) -> Int {
    /**
     * A height of 120 gives an offset of -120.
     */
    override operator fun invoke(offset: Int): Int = -offset

}
