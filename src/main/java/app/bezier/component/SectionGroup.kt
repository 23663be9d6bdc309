/*
 * Groups a section's rows under an optional title, description and header, with an optional footer
 * below them. Card draws them on an elevated rounded card with 10dp of vertical padding; Solid
 * draws them flat on the surface colour (the two styles of the mondrian section group view).
 * description and error draw the help text and the error text under a field.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

enum class SectionGroupType(val elevation: Dp, val radius: Dp, val verticalPadding: Dp) {
    Solid(0.dp, 0.dp, 0.dp),
    Card(3.dp, 16.dp, 10.dp)
}

@Composable
fun SectionGroup(
    modifier: Modifier = Modifier,
    type: SectionGroupType = SectionGroupType.Solid,
    title: (@Composable () -> Unit)? = null,
    description: (@Composable () -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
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
        title?.let { Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) { it() } }
        description?.let { Box(Modifier.padding(horizontal = 16.dp)) { it() } }
        header?.invoke()
        content()
        footer?.invoke()
    }
}

/**
 * The help text under a section's field, in the secondary text colour.
 */
@Composable
fun description(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = BezierTheme.colors.subtext,
        fontSize = 13.sp
    )
}

/**
 * The error text under a section's field, in red; it takes the help text's place.
 */
@Composable
fun error(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = BezierTheme.colors.red,
        fontSize = 13.sp
    )
}
