/*
 * Gives composables the content colour from the current Bezier theme.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

object ContentColorProvider {
    /**
     * This can only be called during composition, because it reads the theme.
     */
    @Composable
    fun getColor(): Color = BezierTheme.getColorsV3().content
}
