/*
 * Keeps the create-tag form state in a remembered MutableState and wires each layout callback to a
 * helper that replaces the whole state with a modified copy. Name edits also recompute the length
 * error, and description edits store the new text. The color picker opens a dialog preset to the
 * current color, and the chosen color is written back through onColorSelected.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import io.channel.bezier.component.Tag
import tag.color.TagColorSelectDialog

internal val CreateChatTagScreenContent: @Composable () -> Unit = {
  val context = LocalContext.current
  val state = remember { mutableStateOf(CreateChatTagUiState()) }

  CreateChatTagScreenContent(
    state = state.value,
    onNameChange = { input -> onInputChanged(state, input) },
    onDescriptionChange = { input -> onDescriptionChanged(state, input) },
    onTagColorClick = { onColorPickerClick(context, state) },
    // Cancel and done do nothing here.
    onBackPress = {},
    onSaveClick = {},
  )
}

// Names longer than 128 characters are flagged as invalid.
private fun onInputChanged(state: MutableState<CreateChatTagUiState>, input: String) {
  // The limit is inclusive: a 128-character name gives None, while a 129-character name gives
  // InvalidLength(129), which carries the actual length.
  val errorState = if (input.length <= 128) {
    CreateChatTagUiState.InputErrorState.None
  } else {
    CreateChatTagUiState.InputErrorState.InvalidLength(input.length)
  }
  // The input is stored even when it is too long, so the field keeps what was typed alongside the
  // error.
  state.value = state.value.copy(nameInput = input, nameErrorState = errorState)
}

private fun onDescriptionChanged(state: MutableState<CreateChatTagUiState>, input: String) {
  state.value = state.value.copy(description = input)
}

private fun onColorPickerClick(context: Context, state: MutableState<CreateChatTagUiState>) {
  TagColorSelectDialog(context).showWithSelection(selectedValue = state.value.tagColor) { color ->
    onColorSelected(state, color)
  }
}

private fun onColorSelected(state: MutableState<CreateChatTagUiState>, color: Tag.ChatTagColor) {
  state.value = state.value.copy(tagColor = color)
}
