/*
 * Holds three fixed text composables for the holiday range screen, each stored as a lambda that
 * shows a translated default string at 16sp. Because each one has the type @Composable () -> Unit,
 * it can be passed as it is wherever that function type is expected.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

object RensaRaSelectComposables {
    val titleText: @Composable () -> Unit = {
        Text(
            text = Defaults
                .rensaRa
                .title()
                .translate(),
            color = BezierTheme.getColorsV3().textPrimary,
            fontSize = 16.sp,
        )
    }

    val subtitleText: @Composable () -> Unit = {
        Text(
            text = Defaults
                .rensaRa
                .subtitle()
                .translate(),
            color = BezierTheme.getColorsV3().textPrimary,
            fontSize = 16.sp,
        )
    }

    /**
     * Unlike the title and subtitle, this text comes from the common group rather than
     * rensaRa and uses the secondary color.
     */
    val helperText: @Composable () -> Unit = {
        Text(
            text = Defaults
                .common
                .helper()
                .translate(),
            color = BezierTheme.getColorsV3().textSecondary,
            fontSize = 16.sp,
        )
    }
}
