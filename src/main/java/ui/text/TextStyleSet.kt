/*
 * Groups four optional TextStyle values, one per interaction state, into a value with structural
 * equality and hashing, so two sets built from equal parts compare equal.
 */
package ui.text

import androidx.compose.ui.text.TextStyle

class TextStyleSet(
  val style: TextStyle? = null,
  val focusedStyle: TextStyle? = null,
  val hoveredStyle: TextStyle? = null,
  val pressedStyle: TextStyle? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextStyleSet) return false
    if (style != other.style) return false
    if (focusedStyle != other.focusedStyle) return false
    if (hoveredStyle != other.hoveredStyle) return false
    if (pressedStyle != other.pressedStyle) return false
    return true
  }

  /**
   * Combines the four hashes in the same order that equals compares them, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = style?.hashCode() ?: 0
    result = 31 * result + (focusedStyle?.hashCode() ?: 0)
    result = 31 * result + (hoveredStyle?.hashCode() ?: 0)
    result = 31 * result + (pressedStyle?.hashCode() ?: 0)
    return result
  }
}
