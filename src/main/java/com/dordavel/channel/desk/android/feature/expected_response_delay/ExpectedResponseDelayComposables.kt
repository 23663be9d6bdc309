/*
 * Groups composable lambdas that each render one translated label for the settings UI; every
 * string is looked up through translate on a Defaults entry, so copy changes belong there.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.bezier.component.Marker
import app.bezier.component.description
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object ExpectedResponseDelayComposables {

    /**
     * The Marker receiver lets it call description, which shows the detail text of the per-shift
     * key.
     */
    val sectionGroupLambda: @Composable Marker.() -> Unit = {
        description(translate(Defaults.desk().number_of_people_per_shift().detail()))
    }

    /**
     * Shares its colour and 16sp size with contentLambda.
     */
    val titleLambda: (@Composable () -> Unit) = {
        Text(
            text = translate(Defaults.common().expected_response_delay_label()),
            color = BezierTheme.colorsV3.textDefault,
            fontSize = 16.sp
        )
    }

    /**
     * The scope supplies text, keeping the label single-line.
     */
    val globalNavigationLambda: @Composable (SingleLineTextScope.() -> Unit) = {
        text(translate(Defaults.common().expected_response_delay()))
    }

    val contentLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.desk().number_of_people_per_shift()),
            color = BezierTheme.colorsV3.textDefault,
            fontSize = 16.sp
        )
    }
}
