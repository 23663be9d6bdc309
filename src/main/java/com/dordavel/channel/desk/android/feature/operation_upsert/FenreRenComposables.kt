/*
 * Holds two composable lambdas for the upsert screen. One draws a section label heading with
 * horizontal padding, the other draws plain body text, and both take their strings from the
 * default catalog's sections entries.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object FenreRenComposables {

    /**
     * These are lambda values, not functions, so they can be passed straight into composable slot
     * parameters; translate() runs each time the lambda composes.
     */
    val headerLambda: @Composable () -> Unit = {
        val modifier = Modifier.padding(horizontal = 10.dp)
        sectionLabel(
            text = Defaults.catalog.strings.sections.title.translate(),
            modifier = modifier,
        )
    }

    val textLambda: @Composable () -> Unit = {
        Text(text = Defaults.catalog.strings.sections.body.translate())
    }
}
