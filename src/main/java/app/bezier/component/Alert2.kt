/*
 * Badge composable for new and total counts. When there are new items, it draws a pill holding the
 * count, capped at "99+". When nothing is new but the total is positive, it draws only a small 6dp
 * dot. Otherwise it draws nothing.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun AlertContent(modifier: Modifier = Modifier, countNew: Int, countTotal: Int) {
    // The new count takes priority, so countNew 5 with countTotal 20 shows "5" rather than the
    // dot.
    if (countNew > 0) {
        Box(
            modifier = modifier.background(
                color = BezierTheme.colors.alertBackground,
                shape = CircleShape,
            ).padding(
                horizontal = 5.dp,
                vertical = 2.dp,
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (countNew > 99) "99+" else "$countNew",
                modifier = Modifier.defaultMinSize(minWidth = 10.dp),
                color = BezierTheme.colors.alertText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    } else if (countTotal > 0) {
        // The 3dp corner radius is half of the 6dp size, so the box renders as a circle.
        Box(
            modifier = modifier.size(6.dp).background(
                color = BezierTheme.colors.alertBackground,
                shape = RoundedCornerShape(3.dp),
            )
        )
    }
}
