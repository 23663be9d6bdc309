/*
 * Decodes a recipient edit config and edit info from JSON strings in the saved state and exposes a
 * state flow that starts as loading. It becomes idle only when both decode. Name edits are held in
 * a field and become the subject on save. Saving ends in a finished state that carries the edited
 * info, re-encoded as JSON. Dialog events change the state only while it is idle.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.recipient2.RecipientEditConfig
import app.recipient2.RecipientEditInfo

class RecipientSettingsViewModel(
  savedStateHandle: SavedStateHandle,
  private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
  /**
   * A missing key makes requireNotNull throw, while malformed JSON only yields null through
   * runCatching.
   */
  private val recipientEditConfig: RecipientEditConfig? =
    requireNotNull(savedStateHandle.get<String>("recipientEditConfig")).let { json ->
      runCatching { channelJson.decodeFromString<RecipientEditConfig?>(json) }.getOrNull()
    }
  private val recipientEditInfo: RecipientEditInfo? =
    requireNotNull(savedStateHandle.get<String>("recipientEditInfo")).let { json ->
      runCatching { channelJson.decodeFromString<RecipientEditInfo?>(json) }.getOrNull()
    }
  /**
   * This starting subject, after addReplyPrefix, stays until an UpdateRecipientName event replaces
   * it. That event changes only this field, never the emitted state.
   */
  private var recipientName: String? = recipientEditInfo?.subject?.addReplyPrefix()
  private val mutableState =
    MutableStateFlow<RecipientSettingsState>(RecipientSettingsState.Loading)
  val state: StateFlow<RecipientSettingsState> = mutableState.asStateFlow()

  init {
    // If either value failed to decode, the state stays Loading, because nothing else moves
    // it out.
    if (recipientEditConfig != null && recipientEditInfo != null) mutableState.value =
      RecipientSettingsState.Idle(
        config = recipientEditConfig,
        initialInfo = recipientEditInfo.copy(subject = recipientName)
      )
  }

  // Only an idle screen carries a dialog; other states are left untouched.
  private fun updateDialogState(dialogState: RecipientSettingsState.DialogState) {
    // update applies the lambda atomically, retrying if another write happened at the same time.
    mutableState.update { current ->
      if (current is RecipientSettingsState.Idle) {
        current.copy(dialogState = dialogState)
      } else {
        current
      }
    }
  }

  fun handleEvent(event: RecipientSettingsEvent) {
    when (event) {
      is RecipientSettingsEvent.UpdateDialogState -> {
        updateDialogState(dialogState = event.dialogState)
      }

      is RecipientSettingsEvent.SaveRecipient -> {
        // The latest recipientName overrides the event's subject, even when it is null.
        val info = event.info.copy(subject = recipientName)
        // An encoding failure gives an empty string instead of an exception.
        mutableState.value = RecipientSettingsState.Finished(
          runCatching { channelJson.encodeToString(info) }.getOrNull() ?: ""
        )
      }

      is RecipientSettingsEvent.UpdateRecipientName -> recipientName = event.name

      is RecipientSettingsEvent.DismissDialog -> {
        updateDialogState(dialogState = RecipientSettingsState.DialogState.None)
      }
    }
  }
}
