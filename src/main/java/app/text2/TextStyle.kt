/*
 * Bundles a SpanStyle, a ParagraphStyle and an optional PlatformStyle into one text style value
 * held in read-only properties. The secondary constructors build it in one of two ways. One takes
 * two existing parts and derives the platform part from them. The other takes a few common
 * attributes and leaves every other field null or Unspecified. copy and merge return new instances
 * instead of changing this one. equals and hashCode cover all three parts, so the Default check in
 * merge compares by value.
 */
package app.text2

import graphics.Color
import style.ColorStyle
import style.ForegroundStyle
import style.TextAlign
import style.TextDecoration
import ui.font.FontFamily
import ui.font.FontStyle
import ui.font.FontWeight
import unit.TextUnit

/**
 * Holder class for common text styling settings.
 *
 * This class is a combination of the [SpanStyle] and the [ParagraphStyle] classes.
 *
 * @param spanStyle [SpanStyle] to apply to text.
 * @param paragraphStyle [ParagraphStyle] to apply to text.
 * @param platformStyle [PlatformStyle] to apply to text.
 */
class TextStyle(
    val spanStyle: SpanStyle,
    val paragraphStyle: ParagraphStyle,
    val platformStyle: PlatformStyle?
) {
    /**
     * A PlatformStyle is built only when at least one part carries a platform style. When both are
     * null, platformStyle stays null rather than becoming a wrapper of two nulls.
     */
    constructor(
        spanStyle: SpanStyle,
        paragraphStyle: ParagraphStyle
    ) : this(
        spanStyle = spanStyle,
        paragraphStyle = paragraphStyle,
        platformStyle = if (
            spanStyle.platformStyle == null &&
            paragraphStyle.platformStyle == null
        ) null else PlatformStyle(
            spanStyle = spanStyle.platformStyle,
            paragraphStyle = paragraphStyle.platformStyle
        )
    )

    /**
     * A color of Color.Unspecified becomes ForegroundStyle.Unspecified instead of a ColorStyle, so
     * an unset color stays unset. Every field not listed here is null or Unspecified, including
     * both platform styles. For example, TextStyle(fontSize = s) sets only fontSize.
     */
    constructor(
        color: Long = Color.Unspecified,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: Long = TextUnit.Unspecified
    ) : this(
        SpanStyle(
            textColor = if (color != Color.Unspecified) ColorStyle(color) else ForegroundStyle.Unspecified,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = null,
            fontFamily = fontFamily,
            fontFeatureSettings = null,
            letterSpacing = letterSpacing,
            baselineShift = null,
            textGeometricTransform = null,
            localeList = null,
            background = Color.Unspecified,
            textDecoration = textDecoration,
            shadow = null,
            platformStyle = null
        ),
        ParagraphStyle(
            textAlign = textAlign,
            textDirection = null,
            lineHeight = lineHeight,
            textIndent = null,
            platformStyle = null,
            lineHeightStyle = null
        ),
        null
    )

    /**
     * Reads through to the span style's color. copy compares the requested color with this value
     * to decide whether the text color changed.
     */
    val color: Long get() = spanStyle.color

    /**
     * Copy of [TextStyle] with provided [color] and [fontFamily].
     *
     * @param color Text [Color].
     * @param fontFamily Text [FontFamily].
     *
     * @return New [TextStyle] with [color] and [fontFamily] properties set according to
     * arguments.
     */
    fun copy(
        color: Long = this.color,
        fontFamily: FontFamily? = this.spanStyle.fontFamily
    ): TextStyle = TextStyle(
        SpanStyle(
            textColor = when {
                // When the requested color equals the current one, the existing textColor object
                // is reused, with its brush and alpha. A different color builds a new ColorStyle,
                // and Unspecified clears the color. For example, copy(fontFamily = f) keeps
                // textColor untouched. Every other span and paragraph field, and platformStyle, is
                // carried over unchanged.
                Color.valueEquals(
                    color,
                    this.color
                ) -> this.spanStyle.textColor
                color != Color.Unspecified -> ColorStyle(color)
                else -> ForegroundStyle.Unspecified
            },
            fontSize = this.spanStyle.fontSize,
            fontWeight = this.spanStyle.fontWeight,
            fontStyle = this.spanStyle.fontStyle,
            fontSynthesis = this.spanStyle.fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = this.spanStyle.fontFeatureSettings,
            letterSpacing = this.spanStyle.letterSpacing,
            baselineShift = this.spanStyle.baselineShift,
            textGeometricTransform = this.spanStyle.textGeometricTransform,
            localeList = this.spanStyle.localeList,
            background = this.spanStyle.background,
            textDecoration = this.spanStyle.textDecoration,
            shadow = this.spanStyle.shadow,
            platformStyle = this.spanStyle.platformStyle
        ),
        ParagraphStyle(
            textAlign = this.paragraphStyle.textAlign,
            textDirection = this.paragraphStyle.textDirection,
            lineHeight = this.paragraphStyle.lineHeight,
            textIndent = this.paragraphStyle.textIndent,
            platformStyle = this.paragraphStyle.platformStyle,
            lineHeightStyle = this.paragraphStyle.lineHeightStyle
        ),
        platformStyle = platformStyle
    )

    /**
     * Copy of [TextStyle] with provided [other] [TextStyle] merged.
     *
     * @param other [TextStyle] to merge in; null or [Default] leaves this style unchanged.
     *
     * @returns New instance of [TextStyle] with merged configuration.
     */
    fun merge(other: TextStyle?): TextStyle {
        // The merged parts go through the two-argument constructor, so platformStyle is recomputed
        // from them rather than taken from either style. The check other == Default uses equals,
        // so any style equal to Default by value also returns this unchanged.
        return if (other == null || other == Default) this else TextStyle(
            spanStyle.merge(other.spanStyle),
            paragraphStyle.merge(other.paragraphStyle)
        )
    }

    /**
     * Two styles are equal when all three parts are equal. A null platformStyle equals only
     * another null platformStyle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false

        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Combines the three part hashes with factor 31, using 0 for a null platformStyle, so that
     * styles equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the span and paragraph fields one by one. Color, fontSize, letterSpacing, background
     * and lineHeight are stored as Long values, so they go through their valueToString helpers
     * rather than being printed raw.
     */
    override fun toString(): String {
        return "TextStyle(" +
            "color=${Color.valueToString(color)}, " +
            "brush=${spanStyle.textColor.brush}, " +
            "alpha=${spanStyle.textColor.alpha}, " +
            "fontSize=${TextUnit.valueToString(spanStyle.fontSize)}, " +
            "fontWeight=${spanStyle.fontWeight}, " +
            "fontStyle=${spanStyle.fontStyle}, " +
            "fontSynthesis=${spanStyle.fontSynthesis}, " +
            "fontFamily=${spanStyle.fontFamily}, " +
            "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
            "letterSpacing=${TextUnit.valueToString(spanStyle.letterSpacing)}, " +
            "baselineShift=${spanStyle.baselineShift}, " +
            "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
            "localeList=${spanStyle.localeList}, " +
            "background=${Color.valueToString(spanStyle.background)}, " +
            "textDecoration=${spanStyle.textDecoration}, " +
            "shadow=${spanStyle.shadow}, " +
            "textAlign=${paragraphStyle.textAlign}, " +
            "textDirection=${paragraphStyle.textDirection}, " +
            "lineHeight=${TextUnit.valueToString(paragraphStyle.lineHeight)}, " +
            "textIndent=${paragraphStyle.textIndent}, " +
            "platformStyle=$platformStyle" +
            "lineHeightStyle=${paragraphStyle.lineHeightStyle}" +
            ")"
    }

    /**
     * Default equals TextStyle() with every attribute null or Unspecified, and merge treats a
     * Default argument as a no-op.
     */
    companion object {
        /**
         * Returns a default text style configuration
         */
        val Default = TextStyle()
    }
}
