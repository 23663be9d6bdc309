/*
 * Holds preview composables for the action button theme section as lambdas in a singleton, each
 * drawn with fixed sample inputs.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.SectionLabel
import app.unit.Dimens
import io.channel.desk.android.domain.enumerate.ButtonColor
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Suppress("TooManyFunctions", "ktlint")
internal object ActionButtonEditorThemeSectionGroupSingletons {
    val themeSectionGroupPreview: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.actionButton.theme.title.translate(),
            modifier = Modifier.padding(horizontal = Dimens.dp(10)),
        )
    }

    /**
     * Renders ThemeSectionGroup with the Link type, a fixed green color and a no-op callback;
     * commandPreview does the same for the Command type.
     */
    private val linkPreview: @Composable () -> Unit = {
        ActionButtonEditorThemeSectionGroup(
            EditActionButtonUiState.ButtonType.Link,
            ButtonColor.Green,
            { },
        )
    }

    private val commandPreview: @Composable () -> Unit = {
        ActionButtonEditorThemeSectionGroup(
            EditActionButtonUiState.ButtonType.Command,
            ButtonColor.Green,
            { },
        )
    }
}
