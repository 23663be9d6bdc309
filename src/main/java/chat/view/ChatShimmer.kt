/*
 * The chat's loading placeholder: a few skeleton message rows, each an avatar circle beside a name
 * bar and a text bar, filling the screen from the top while the first page loads.
 */
package chat.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.component.shimmer
import app.ui.theme.BezierTheme

// Widths of the text bars, as a fraction of the row, so the rows don't look alike.
private val rowFractions = listOf(0.7f, 0.45f, 0.85f, 0.55f, 0.6f, 0.35f)

@Composable
fun showShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        rowFractions.forEach { fraction ->
            Row {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .shimmer(BezierTheme.colorsV3.skeletonFill)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .shimmer(BezierTheme.colorsV3.skeletonFill)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction)
                            .height(19.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .shimmer(BezierTheme.colorsV3.skeletonFill)
                    )
                }
            }
        }
    }
}
