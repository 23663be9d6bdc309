/*
 * Pairs a child Measurable with its flex shrink and grow factors.
 */
package app.component

import androidx.compose.ui.layout.Measurable

internal data class FlexBoxMeasurable(
  val measurable: Measurable,
  val flexBoxValue: FlexBoxParentData
)
