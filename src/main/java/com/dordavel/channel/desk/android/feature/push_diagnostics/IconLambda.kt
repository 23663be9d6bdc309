/*
 * Draws the small right chevron icon in the secondary icon tint, identical to iconLambda.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ChevronSmallRight
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal object IconLambda {
    @Composable
    fun renderIcon(){

        // A null content description leaves the icon out of accessibility announcements, and size
        // fixes it at 24dp by 24dp.
        Icon(
            ThemeDefaults.ChevronSmallRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconSecondary,
        )
    }
}
