/*
 * Draws one selectable preset row, with a 16sp primary label above a 13sp secondary description. A
 * check mark appears at the trailing end only while checked is true. The caller owns the checked
 * state, so a tap just calls onClick. The row changes only when the caller passes a new checked
 * value.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.icons.Check
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
internal fun BrilaTraTimeItem(
    text: String,
    description: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    ListItemContainer(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        center = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    fontSize = 16.sp,
                    color = BezierTheme.colors.textPrimary,
                )
                Text(
                    text = description,
                    fontSize = 13.sp,
                    color = BezierTheme.colors.textSecondary
                )
            }
        },
        trailing = {
            if (checked) {
                // contentDescription is null, so accessibility services do not announce the check
                // mark. When checked is false, nothing is drawn in the trailing slot.
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colors.primary,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    )
}
