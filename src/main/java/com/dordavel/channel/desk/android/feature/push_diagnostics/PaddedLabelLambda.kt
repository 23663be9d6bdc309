/*
 * Renders the translated section header as a SectionLabel3, the same as paddedLabelLambda.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.bezier.component.SectionLabel as SectionLabel3

internal object PaddedLabelLambda {
    @Composable
    fun renderPaddedLabel(){

        // Horizontal padding adds 10dp to each side, so the label takes 20dp more total width.
        SectionLabel3(
            text = translate(Defaults.defaultVv2.section().header()),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
    }
}
