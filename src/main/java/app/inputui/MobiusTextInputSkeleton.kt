/*
 * Draws a shimmering loading placeholder of two rounded 19dp bars, the second narrowed by a random
 * amount picked when the composable is first composed.
 */
package app.inputui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.component.shimmer
import app.ui.theme.BezierTheme
import kotlin.random.Random

/** Loading placeholder for the text input: a full-width bar and a second bar of random width. */
@Composable
internal fun MobiusTextInputSkeleton(modifier: Modifier = Modifier) {
  // The caller's modifier goes only on the Column, and the bars build their own modifiers from
  // scratch.
  Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
    // Clipping comes before shimmer so the fill is drawn inside the 4dp rounded corners.
    Box(
      modifier =
        Modifier.fillMaxWidth()
          .height(19.dp)
          .clip(RoundedCornerShape(4.dp))
          .shimmer(BezierTheme.colorsV3.skeletonFill)
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Width of the second bar: a random fraction between 0.3 and 1.0, kept across recompositions
    val secondFraction = remember { 0.3f + Random.nextFloat() * 0.7f }
    // Random.nextFloat() lies in [0, 1), so the fraction lies in [0.3, 1.0). For example, a draw
    // of 0.5 gives 0.3 + 0.35 = 0.65 of the row width.
    Box(
      modifier =
        Modifier.fillMaxWidth(secondFraction)
          .height(19.dp)
          .clip(RoundedCornerShape(4.dp))
          .shimmer(BezierTheme.colorsV3.skeletonFill)
    )
  }
}
