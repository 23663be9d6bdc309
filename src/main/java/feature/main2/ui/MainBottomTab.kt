/*
 * The main screen's bottom tab bar: a row of equally wide items on the surface colour. Each item
 * stacks its icon over its label in the selected or unselected colour, and draws the alert count
 * (or, with no alert but unread messages, a dot) at the icon's top end.
 */
package feature.main2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.AlertContent
import app.ui.theme.BezierTheme

@Composable
fun MainBottomTab(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.surface)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun RowScope.MainBottomTabItem(
    modifier: Modifier = Modifier,
    alert: Int,
    unreadCount: Int,
    selected: Boolean,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
) {
    val color = if (selected) BezierTheme.colors.selected else BezierTheme.colors.unselected
    Column(
        modifier = modifier
            .weight(1f)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides color,
            LocalTextStyle provides LocalTextStyle.current.copy(color = color, fontSize = 11.sp),
        ) {
            Box {
                icon()
                AlertContent(
                    Modifier.align(Alignment.TopEnd).offset(x = 6.dp, y = (-2).dp),
                    alert,
                    unreadCount,
                )
            }
            label()
        }
    }
}
