/*
 * Draws an operator status glyph, picking the icon shape and the theme color from the state
 * independently, then passing both with the caller's modifier to Icon.
 */
package com.dordavel.channel.desk.android.presentation.common.operator_status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState.Presence
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState.Unknown
import app.ui.theme.BezierTheme
import app.icons.Headset
import app.icons.HeadsetOff
import app.ui.theme.ThemeDefaults
import androidx.compose.material.Icon

@Composable
internal fun OperatorStatusIcon(state: OperatorStatusState, modifier: Modifier = Modifier) {
    val icon = when (state) {
        is Presence -> ThemeDefaults.Headset
        // Only Unknown gets the headset-off icon; every Presence, Off included, shows the headset
        // icon.
        Unknown -> ThemeDefaults.HeadsetOff
    }
    // The else branch covers both Presence.Off and Unknown, so both get the off color.
    val iconColor = when (state) {
        Presence.Active -> BezierTheme.colors.active
        Presence.Away -> BezierTheme.colors.away
        else -> BezierTheme.colors.off
    }

    Icon(
        icon.typography,
        null,
        modifier,
        iconColor
    )
}
