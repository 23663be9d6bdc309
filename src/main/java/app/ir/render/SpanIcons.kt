/*
 * Carries the icon for the code block edit button, which may be null.
 */
package app.ir.render

import android.graphics.drawable.Drawable

data class SpanIcons(
  val codeEditIcon: Drawable?,
)
