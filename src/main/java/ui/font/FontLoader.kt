package ui.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.Font

/**
 * Loads [Font]s as platform typefaces.
 */
public interface FontLoader {
    /**
     * Loads the font synchronously.
     *
     * @param font the font need to be loaded.
     * @return the typeface of the font.
     */
    public fun loadFont(font: Font): Typeface

    /**
     * Loads the font asynchronously, suspending the caller instead of blocking it.
     *
     * @param font the font need to be loaded.
     */
    public suspend fun loadFontAsync(font: Font): Any


    /**
     * Takes no font, so it applies to the loader as a whole rather than to a single font.
     */
    public fun clear()
}
