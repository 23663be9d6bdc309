/*
 * A composable flow row that converts the dp spacings to whole pixels with the current density and
 * measures its content through MaxLineFlowMeasurePolicy.
 */
package flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun MaxLineFlowRow(
  modifier: Modifier = Modifier,
  horizontalSpacing: Dp = 0.dp,
  verticalSpacing: Dp = 0.dp,
  maxLines: Int = Int.MAX_VALUE,
  content: @Composable () -> Unit,
) {
  val density = LocalDensity.current
  val hSpacingPx = with(density) { horizontalSpacing.roundToPx() }
  val vSpacingPx = with(density) { verticalSpacing.roundToPx() }

  // A new policy is built on each composition from the rounded spacings and the line limit.
  val policy = MaxLineFlowMeasurePolicy(hSpacingPx, vSpacingPx, maxLines)

  Layout(modifier = modifier, content = content, measurePolicy = policy)
}
