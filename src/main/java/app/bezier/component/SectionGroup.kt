/*
 * Groups a section's rows under an optional header. Card draws them on an elevated rounded card
 * with 10dp of vertical padding; Solid draws them flat on the surface colour (the two styles of
 * the mondrian section group view).
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme

enum class SectionGroupType(val elevation: Dp, val radius: Dp, val verticalPadding: Dp) {
    Solid(0.dp, 0.dp, 0.dp),
    Card(3.dp, 16.dp, 10.dp)
}

@Composable
fun SectionGroup(
    modifier: Modifier = Modifier,
    type: SectionGroupType = SectionGroupType.Solid,
    header: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val shape = RoundedCornerShape(type.radius)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(type.elevation, shape)
            .background(
                if (type == SectionGroupType.Card) BezierTheme.colors.cardBackground
                else BezierTheme.colors.surface,
                shape
            )
            .padding(vertical = type.verticalPadding)
    ) {
        header?.invoke()
        content()
    }
}
