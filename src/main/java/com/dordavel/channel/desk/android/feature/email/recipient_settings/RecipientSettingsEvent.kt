/*
 * What the recipient settings screen reports to RecipientSettingsViewModel: a dialog to show, the
 * edited subject, the recipients to save, or a dismissed dialog.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import app.recipient2.RecipientEditInfo

sealed interface RecipientSettingsEvent {
    data class UpdateDialogState(val dialogState: RecipientSettingsState.DialogState) : RecipientSettingsEvent

    data class SaveRecipient(val info: RecipientEditInfo) : RecipientSettingsEvent

    data class UpdateRecipientName(val name: String?) : RecipientSettingsEvent

    data object DismissDialog : RecipientSettingsEvent
}
