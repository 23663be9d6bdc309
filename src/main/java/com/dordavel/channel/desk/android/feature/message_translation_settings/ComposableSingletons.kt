/*
 * Holds three fixed composable lambdas built once as object fields, so every use shares the same
 * instance. One draws the translated section label with 10dp horizontal padding, and the other two
 * draw TranslationModeSection locked on or off.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ComposableSingletons {
    val `textLambda`: @Composable () -> Unit = @Composable {
        SectionLabel(
            translate(Defaults.messageTranslation.translate),
            Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * The change callback is an empty lambda, so toggling the switch here reports nothing and the
     * shown state stays on.
     */
    val `switchOnLambda`: @Composable () -> Unit = @Composable {
        TranslationModeSection(
            checked = true,
            onTranslationModeChanged = {}
        )
    }

    /**
     * Same as the on variant, but fixed at false; its empty callback likewise leaves the state
     * unchanged.
     */
    val `switchOffLambda`: @Composable () -> Unit = @Composable {
        TranslationModeSection(
            checked = false,
            onTranslationModeChanged = {}
        )
    }
}
