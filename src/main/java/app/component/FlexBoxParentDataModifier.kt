/*
 * Attaches shrink and grow factors to a child's parent data for the flex box layout to read when
 * measuring.
 */
package app.component

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal class FlexBoxParentDataModifier(
  private val shrink: Float,
  private val grow: Float
) : ParentDataModifier {
  /**
   * Reuses FlexBoxParentData left by earlier modifiers in the chain or creates a default one, then
   * overwrites both factors.
   */
  override fun Density.modifyParentData(parentData: Any?): FlexBoxParentData = ((parentData as? FlexBoxParentData)
    ?: FlexBoxParentData())
      .apply {
        shrink = this@FlexBoxParentDataModifier.shrink
        grow = this@FlexBoxParentDataModifier.grow
      }
}
