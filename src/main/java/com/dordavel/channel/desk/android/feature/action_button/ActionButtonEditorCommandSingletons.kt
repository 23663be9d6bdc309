/*
 * Holds ready-made composable lambdas for the command part of the action button editor, kept as
 * object fields so each one is built once and the same instance is handed out on every use. Two of
 * them render the section's title label and a downward chevron. The private preview lambda stacks
 * two command section groups: one with no command selected and one with a sample app command.
 * Every click callback in it does nothing.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.VerticalSpacer
import app.icons.ChevronDown
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import chat.command.AppCommand
import com.dordavel.channel.desk.android.model.api.App
import io.channel.desk.android.domain.model.Command

internal object ActionButtonEditorCommandSingletons {
    /**
     * Shows the translated command section title, padded 10dp on each horizontal side.
     */
    val commandTextLambda: @Composable () -> Unit = {
        SectionLabel(
            text = Defaults.actionButton.command.title.translate(),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * The chevron is decorative, so its content description is null. It is drawn at 24dp in the
     * theme's onSurface colour.
     */
    val commandIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.ChevronDown.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colors.onSurface
        )
    }

    private val commandPreviewLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null command renders the group as it looks before any command is chosen.
            ActionButtonEditorCommandSectionGroup(
                command = null,
                onSelectCommandClick = {}
            )
            VerticalSpacer(height = 10.dp)
            // Builds an AppCommand from sample app and command values and passes only its
            // command, so the group shows its filled-in state.
            ActionButtonEditorCommandSectionGroup(
                command = AppCommand(
                    App("tritani", "ad", null, null, false),
                    Command("sagittis", "Avery Quill", null, emptyList(), "quem", emptyMap())
                ).command,
                onSelectCommandClick = {}
            )
        }
    }
}
