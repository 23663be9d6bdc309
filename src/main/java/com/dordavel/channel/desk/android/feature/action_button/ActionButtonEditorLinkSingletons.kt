/*
 * Holds reusable composable lambdas for the link part of the action button editor. They render the
 * section label, a sample link input and the translated placeholder text.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ActionButtonEditorLinkSingletons {
    val linkTextLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.actionButton.link.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Renders the link input with a sample URL, no placeholder and a change handler that ignores
     * input.
     */
    private val linkInputLambda: @Composable () -> Unit = {
        ActionButtonEditorLinkSectionGroup(link = "volumus", linkError = null, onLinkChange = {})
    }

    val linkButtonLambda: @Composable () -> Unit = {
        Text(
            text = Defaults.actionButton.link.placeholder.translate()
        )
    }
}
