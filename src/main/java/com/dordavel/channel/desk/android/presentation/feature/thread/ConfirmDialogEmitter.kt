/*
 * Shows the edit-mode switch confirmation dialog for each PersonState it receives.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import app.ui.dialog.MondrianDialog
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as PersonState
import app.ui.text.Translations
import app.ui.text.resolveString as translateText

class ConfirmDialogEmitter(
    private val viewModel: ThreadViewModel,
    private val activity: ComponentActivity
) : FlowCollector<PersonState> {
    /**
     * The cancel button has no handler. Only the confirm button acts, passing the same PersonState
     * back to viewModel.switchEditMode. Each emission builds a new dialog.
     */
    override suspend fun emit(action: PersonState) {
        MondrianDialog(activity)
            .setTitleText(translateText(Translations.messageEdit.mode.switchDialog.title, activity))
            .setDescription(translateText(Translations.messageEdit.mode.switchDialog.description, activity))
            .addButton(
                translateText(Translations.messageEdit.mode.switchDialog.cancel, activity),
                Button.ButtonType2.Secondary,
                Button.ButtonColor2.Monochrome
            )
            .addButton(
                translateText(Translations.messageEdit.mode.switchDialog.confirm, activity),
                Button.ButtonType2.Primary,
                Button.ButtonColor2.Blue
            ) {
                viewModel.switchEditMode(action)
            }
            .show()
    }
}
