/*
 * Drives the user tag creation form. Each update call copies the current state into the state
 * flow, checking the name or description as it changes, while back, save and color dialog requests
 * go out as one-off events. The channel id stays blank until updateChannelAndInput sets it.
 * saveUserTag sends the current snapshot to the use case, then either shows a server error on the
 * name field or emits a completed Finish.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagEvent.Finish
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagEvent.ShowTagColorSelectDialog
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagUiState.InputErrorState
import com.dordavel.channel.desk.android.model.error.ChannelError
import usecase.CreateUserTagsUseCase
import io.channel.bezier.component.Tag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CreateUserTagViewModel(
    private val createUserTagsUseCase: CreateUserTagsUseCase
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<CreateUserTagUiState> = MutableStateFlow(
        value = CreateUserTagUiState()
    )

    val uiState: StateFlow<CreateUserTagUiState> = mutableUiState
        .asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val mutableEvents: MutableSharedFlow<CreateUserTagEvent> = MutableSharedFlow()

    val events: SharedFlow<CreateUserTagEvent> = mutableEvents
        .asSharedFlow()

    // Checks the length first, then misplaced separators, then forbidden characters.
    private fun validateName(input: String) = when {
        // Because when stops at the first match, a 200-character name full of slashes reports only
        // InvalidLength(200).
        input.length > 128 -> {
            InputErrorState.InvalidLength(currentLength = input.length)
        }

        // Rejects three or more slashes, a leading slash or two slashes in a row, so a/b/c passes
        // while a/b/c/ and /a fail.
        Regex(pattern = "(.*/.*/.*/)|(^/)|(/{2,})|(/\\$)").containsMatchIn(input) -> {
            InputErrorState.InvalidSeparator
        }

        // The character class holds a dot, a dollar sign, a backslash and a space.
        Regex(pattern = "[.$\\\\ ]").containsMatchIn(input) -> {
            InputErrorState.InvalidSpecialCharacter
        }

        else -> {
            InputErrorState.None
        }
    }

    fun back() {
        viewModelScope.launch {
            // An empty resultTag with isCompleted false marks a close without a created tag.
            mutableEvents.emit(Finish(isCompleted = false, resultTag = ""))
        }
    }

    fun updateDescription(description: String) {
        mutableUiState.update { currentState ->
            currentState.copy(
                description = description,
                descriptionErrorState = when {
                    description.length > 128 -> {
                        InputErrorState.InvalidLength(currentLength = description.length)
                    }
                    else -> {
                        InputErrorState.None
                    }
                }
            )
        }
    }

    fun updateNameInput(input: String) {
        mutableUiState.update { currentState ->
            currentState.copy(
                nameInput = input,
                nameErrorState = validateName(input)
            )
        }
    }

    fun updateTagColor(color: Tag.ChatTagColor) {
        mutableUiState.update { currentState ->
            currentState.copy(tagColor = color)
        }
    }

    /**
     * Sets the name without running validateName, so nameErrorState keeps whatever it held before.
     */
    fun updateChannelAndInput(channelId: String, input: String) {
        mutableUiState.update { currentState ->
            currentState.copy(channelId = channelId, nameInput = input)
        }
    }

    fun saveUserTag() = viewModelScope.launch {
        // The state is read once, so edits made while the request runs are neither sent nor
        // reported in Finish.
        val uiStateValue: CreateUserTagUiState = uiState.value

        try {
            createUserTagsUseCase.invoke(
                channelId = uiStateValue.channelId,
                tag = uiStateValue.nameInput,
                colorId = uiStateValue.tagColor,
                description = uiStateValue.description
            )
        } catch (error: Throwable) {
            // Cancellation is rethrown so a cancelled scope ends the coroutine instead of showing
            // an error message.
            if (error is CancellationException) {
                throw error
            }

            val channelError: ChannelError = ChannelError
                .newInstance(error)

            // Every other failure, whatever its cause, is shown under the name field.
            mutableUiState.update { currentState ->
                currentState.copy(
                    nameErrorState = InputErrorState.ServerError(
                        message = channelError.message
                    )
                )
            }

            return@launch
        }

        // Reached only on success, and resultTag is the name that was sent.
        mutableEvents.emit(Finish(isCompleted = true, resultTag = uiStateValue.nameInput))
    }

    fun showTagColorDialog() {
        viewModelScope.launch {
            // Passes the color currently in the state so the dialog can start from it.
            mutableEvents.emit(ShowTagColorSelectDialog(defaultColor = uiState.value.tagColor))
        }
    }
}
