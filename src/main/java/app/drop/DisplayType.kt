/*
 * Pairs each display kind with the integer code that DisplayUrls.findDisplayType matches.
 */
package app.drop

enum class DisplayType(val int:Int) {
    DISPLAY_TYPE_UNSPECIFIED(0),
    DISPLAY_TYPE_IMAGE(1),
    DISPLAY_TYPE_VIDEO(2)
}
