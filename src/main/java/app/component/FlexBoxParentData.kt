/*
 * Mutable so modifiers can update it in place; defaults are shrink 1, grow 0.
 */
package app.component

internal data class FlexBoxParentData(
  var shrink: Float = 1f,
  var grow: Float = 0f
)
