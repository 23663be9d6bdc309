/*
 * Shows the edit-mode switch confirmation dialog for each PersonState it receives.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import app.ui.dialog.MondrianDialog
import kotlinx.coroutines.flow.FlowCollector
import person.PersonState
import app.ui.text.Translations
import app.ui.text.resolveString as translateText

class ConfirmDialogEmitter(
    private val viewModel: ThreadViewModel,
    private val activity: ComponentActivity
) : FlowCollector<PersonState> {
    /**
     * The cancel button has no handler. Only the confirm button acts, passing the same PersonState
     * back to viewModel.showConfirmDialog. Each emission builds a new dialog.
     */
    override suspend fun emit(action: PersonState) {
        MondrianDialog(activity)
            .setTitle(translateText(Translations.messageEdit.mode.switchDialog.title, activity))
            .setDescription(translateText(Translations.messageEdit.mode.switchDialog.description, activity))
            .addButton(
                translateText(Translations.messageEdit.mode.switchDialog.cancel, activity),
                Button.Style.Secondary,
                Button.ButtonColor2.Monochrome
            )
            .addActionButton(
                translateText(Translations.messageEdit.mode.switchDialog.confirm, activity),
                Button.Style.Primary,
                Button.ButtonColor2.Blue
            ) {
                viewModel.showConfirmDialog(action)
            }
            .show()
    }
}
