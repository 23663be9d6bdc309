/*
 * Holds reusable composable lambdas. The first draws a 24dp chevron tinted with the theme's icon
 * color. The other two draw a ScheduledCustomTimeItem with a fixed title and a click handler that
 * does nothing.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ChevronSmallRight
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal object ScheduledCustomTimeItemSingletons {
    val lambda_1 = @Composable {
        Icon(ThemeDefaults.ChevronSmallRight.imageVector, contentDescription = null, tint = BezierTheme.colors.iconTint, modifier = Modifier.size(24.dp))
    }
    /**
     * This lambda and the next differ only in enabled, so together they show both states of the
     * same row.
     */
    val lambda_2 = @Composable {
        ScheduledCustomTimeItem(text = "직접 설정", enabled = true, onClick = {})
    }
    val lambda_3 = @Composable {
        ScheduledCustomTimeItem(text = "직접 설정", enabled = false, onClick = {})
    }
}
