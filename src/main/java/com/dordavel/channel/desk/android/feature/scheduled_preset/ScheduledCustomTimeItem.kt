/*
 * Draws a list row for the custom-time option: a label in primary text colour at 16sp and a
 * trailing right-arrow icon. The row is dimmed and takes no taps when disabled, and a tap calls
 * onClick.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.extensions.ifTrue
import app.ui.theme.BezierTheme

@Composable
fun ScheduledCustomTimeItem(
  text: String,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  // Padding is added after clickable, so the padded area is part of the tap target. When enabled
  // is false, clickable ignores taps, and ifTrue picks the opacity from 1 and 0.4.
  ListItemContainer(
    modifier = Modifier
      .alpha(enabled.ifTrue(1f, 0.4f))
      .clickable(
        enabled = enabled,
        onClick = onClick,
      )
      .addListItemPadding(),
    buttonStyle = ButtonStyle.L,
    content = {
      Text(
        text = text,
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp,
      )
    },
    trailing = {
      Icon(
        imageVector = Icons.Filled.KeyboardArrowRight,
        contentDescription = null,
      )
    },
  )
}
