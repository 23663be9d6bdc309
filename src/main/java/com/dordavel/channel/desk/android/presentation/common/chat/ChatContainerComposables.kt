/*
 * Shared composable lambdas for chat containers: two row slots that take the row handlers, action
 * type and text entity but draw nothing, and three single-line labels showing translated default
 * strings.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import com.dordavel.channel.desk.android.enumerate.ActionType
import androidx.compose.runtime.Composable
import app.chat.action.DateClickHandler
import app.entity.TextEntity
import label.Label
import label.LabelLineMode
import app.chat.action2.MessageActionHandler
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ChatContainerComposables {
    /**
     * Ignores all four arguments and emits no UI, as does emptyRowSlot.
     */
    val rowSlot: @Composable (DateClickHandler, MessageActionHandler, ActionType, TextEntity) -> Unit = { _, _, _, _ -> }
    val emptyRowSlot: @Composable (DateClickHandler, MessageActionHandler, ActionType, TextEntity) -> Unit =
        { _, _, _, _ -> }

    /**
     * Takes no parameters, so the text comes only from translate on a fixed Defaults key.
     */
    val tertiaryText: @Composable () -> Unit = {
        Label.Text(translate(Defaults.general.title), lineMode = LabelLineMode.Single)
    }
    val secondaryText: @Composable () -> Unit = {
        Label.Text(translate(Defaults.chat.typography.body.secondary), lineMode = LabelLineMode.Single)
    }
    val primaryText: @Composable () -> Unit = {
        Label.Text(translate(Defaults.chat.typography.body.primary), lineMode = LabelLineMode.Single)
    }
}
