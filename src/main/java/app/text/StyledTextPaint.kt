/*
 * Keeps an Android TextPaint in step with Compose text styling. Brush, colour, shadow and
 * decoration are applied through methods that compare against the last value and change the paint
 * only when it differs. The brush and its size are cached, so a shader brush is rebuilt only when
 * either one changes.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

class StyledTextPaint(
  density: Float,
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

  var brush: Brush? = null
  var brushSize: Size? = null

  var textDecoration: TextDecoration = TextDecoration.None
  var shadow: Shadow = Shadow.None

  /**
   * Null clears any shader and cache, and a solid colour becomes a plain paint colour with alpha
   * folded in. A shader brush keeps its cached shader unless the brush or size changed. Other
   * Brush types leave the paint unchanged.
   */
  fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
    if (brush == null) {
      this.shader = null
      this.brush = null
      this.brushSize = null
    } else if (brush is SolidColor) {
      this.shader = null
      this.brush = null
      this.brushSize = null
      this.applyColor(brush.value.copyWithAlpha(alpha))
    } else if (brush is ShaderBrush) {
      val shadersMatch =
        this.shader != null && this.brush == brush && this.brushSize == size

      // With Size.Unspecified no new shader is built, and any earlier one stays.
      if (!shadersMatch && size != Size.Unspecified) {
        this.brush = brush
        this.brushSize = size
        this.shader = brush.createShader(size)
      }

      applyAlpha(this, alpha)
    }
  }

  fun applyColor(color: Color) {
    // Unspecified leaves colour and shader untouched. A real colour also clears the shader so the
    // colour is what gets drawn.
    if (color != Color.Unspecified) {
      val newColor = color.toArgb()
      if (this.color != newColor)
          this.color = newColor
      this.shader = null
    }
  }

  fun applyShadow(shadow: Shadow?) {
    val s = shadow ?: Shadow.None
    if (this.shadow != s) {
      this.shadow = s
      if (this.shadow == Shadow.None) {
        clearShadowLayer()
      } else {
        setShadowLayer(
          this.shadow.blurRadius, this.shadow.offset.x, this.shadow.offset.y,
          this.shadow.color.toArgb()
        )
      }
    }
  }

  fun applyTextDecoration(decoration: TextDecoration?) {
    val d = decoration ?: TextDecoration.None
    if (this.textDecoration != d) {
      this.textDecoration = d
      // Both flags come from one decoration, so Underline combined with LineThrough sets both
      // flags.
      isUnderlineText = textDecoration.contains(TextDecoration.Underline)
      isStrikeThruText = textDecoration.contains(TextDecoration.LineThrough)
    }
  }

  init {
    this.density = density
  }
}
