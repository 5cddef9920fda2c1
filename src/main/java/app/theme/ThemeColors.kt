/*
 * Holds the app's palette as Compose Color constants on one object, which theme code such as
 * ThemePreview's light color scheme reads directly. Each literal is packed as 0xAARRGGBB, so the
 * first byte after 0x is alpha and the other three are red, green and blue.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object ThemeColors {
   val Black = Color(0xFF000000)
   val DarkBlue = Color(0xFF131414)
   val DarkCharcoal = Color(0xFF1D1F1F)
   val SlateGray = Color(0xFF2C2E2E)
   val Silver = Color(0xFF3E4242)
   val Steel = Color(0xFF616767)
   val LightSteel = Color(0xFF7A8282)
   val Mist = Color(0xFFA0A7A7)
   val Ivory = Color(0xFFC8CDCD)
   val TealGreen = Color(0xFFE2E5E5)

   val MintGreen = Color(0xFFF1F4F4)
   val White = Color(0xFFFFFFFF)
   val SeaGreen = Color(0xFF12BAEA)
   val DeepForestGreen = Color(0xFF11D399)
   val DarkGreen = Color(0xFF87C13D)

   val EmeraldGreen = Color(0xFFEEDB32)
   val TurquoiseBlue = Color(0xFFFC8F10)
   val SkyBlue = Color(0xFFF8333C)
   val SteelBlueDeep = Color(0xFFFF8C82)
   val RoyalBlue = Color(0xFFF7E821)

   /**
    * From here on alpha falls below 0xFF: 0xD9 is 217/255, so Charcoal is white at about 85%
    * opacity, and Slate's 0x1A is about 10%.
    */
   val Charcoal = Color(0xD9FFFFFF)
   val Slate = Color(0x1AFFFFFF)
   /**
    * RichBlack and Teal keep DarkBlue's RGB 0x131414 and change only alpha, to 10% and 75%.
    */
   val RichBlack = Color(0x1A131414)
   val Teal = Color(0xBF131414)

   val Ginger = Color(0x80FFFFFF)
   val Apricot = Color(0x80131414)
   val Butter = Color(0x80616767)
   val BrightYellow = Color(0x803E4242)
   val Gold = Color(0x802C2E2E)
   /**
    * Alpha 0x00 makes AmberOrange fully transparent, whatever its RGB part.
    */
   val AmberOrange = Color(0x00131414)
   val BurntOrange = Color(0x4D131414)
   val DeepOrange = Color(0x99131414)
   val DarkCranberry = Color(0xB3FFFFFF)

   val DarkRed = Color(0xF2000000)
   val CherryRed = Color(0xFFDB9E0B)
   val CrimsonRed = Color(0xFFFFDC89)
   val BerryRed = Color(0xFFB5BEBE)
   /**
    * Same value as White, but they are separate vals, so editing one leaves the other unchanged.
    */
   val DarkMaroon = Color(0xFFFFFFFF)
   val Lavender = Color(0xFF7B8B8B)
   val SoftLilac = Color(0xFFD18438)
   val Rose = Color(0xFFC06812)
   val Pink = Color(0xFFBB5D00)
   val PalePeach = Color(0xFF6D7878)
   val Peach = Color(0xFF434D4D)
   val FlushedRose = Color(0xFFEACDBA)
   val Salmon = Color(0xFFD6B4A4)
   val LightCoral = Color(0xFFB78C78)
   val Crimson = Color(0xFFF2F2F4)
   val BlushBeige = Color(0xFFD9D9DC)
   val SoftPeach = Color(0xFFB1B1BA)
   val Tan = Color(0xFFF7F0C5)
   val DustyRose = Color(0xFFCFC89F)
   val Sienna = Color(0xFFA9A383)
   val DeepRust = Color(0xFF6AD219)
   val Sand = Color(0xFFFFE600)
   val SlateBlue = Color(0xFFFFB800)
   val Plum = Color(0xFFFF6A00)
   val Maroon = Color(0xFFC62929)
   val Cranberry = Color(0xFF3CEAB6)
   val Coral = Color(0xFFFF532E)
   val Burgundy = Color(0xFF003B36)
   val Garnet = Color(0xFFD89C0D)
   val DeepBurgundy = Color(0xFFDDAA2F)
   val WineRed = Color(0xFFF5C44C)
   val Plumberry = Color(0xFFFFD570)
   val DeepPlum = Color(0xFFFFE5A7)
   val Grape = Color(0xFF2972FF)
   /**
    * Grape's RGB at alpha 0x66, which is 102/255 or 40%.
    */
   val Violet = Color(0x662972FF)
   val DeepViolet = Color(0xFF00FFDF)
}
