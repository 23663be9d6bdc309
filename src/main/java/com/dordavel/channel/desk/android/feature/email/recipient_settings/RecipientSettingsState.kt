/*
 * Models the recipient settings screen as Loading, Idle or Finished. Idle carries the edit config,
 * the starting info and one dialog choice, and Finished carries a JSON result string.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import app.recipient2.RecipientEditConfig
import app.recipient2.RecipientEditInfo

sealed interface RecipientSettingsState {

    data object Loading : RecipientSettingsState

    data class Idle(
        val config: RecipientEditConfig,
        val initialInfo: RecipientEditInfo,
        val dialogState: DialogState = DialogState.None,
    ) : RecipientSettingsState

    sealed interface DialogState {
        /**
         * None is the default in Idle, so a newly built Idle shows no dialog.
         */
        data object None : DialogState

        data object BlockedUser : DialogState

        data object InvalidEmail : DialogState
    }

    data class Finished(val resultJson: String) : RecipientSettingsState
}
