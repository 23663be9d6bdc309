/*
 * Holds two fixed composable lambdas for the channel profile name section: a label padded 10 dp
 * horizontally and a translated description line. Both are created once, when the object is first
 * used, so every caller reuses the same lambda instances.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.compose.text.SingleLineTextScope
import app.compose.text.SingleLineTextScopeInstance

@Suppress("ktlint:standard:function-naming")
internal object ChannelProfileNameSectionLambdas {
    val nameLabelLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.zenmeZo.nameSection.label.translate(),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Because this lambda takes no receiver, it passes the shared SingleLineTextScopeInstance
     * instead of a caller-supplied scope.
     */
    val nameSectionLambda: @Composable () -> Unit = {
        SingleLineTextScope.Text(
            text = Defaults.zenmeZo.nameSection.description.translate(),
            scope = SingleLineTextScopeInstance
        )
    }
}
