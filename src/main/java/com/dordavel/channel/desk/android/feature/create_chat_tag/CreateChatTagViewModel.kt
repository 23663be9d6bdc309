/*
 * Keeps the tag creation form in a StateFlow and sends one-off screen events (finish, open the
 * color dialog) through a SharedFlow. Each name or description edit replaces the state through
 * update and re-runs that field's check, so the error shown always matches the latest input.
 * saveChatTag sends the current snapshot to the use case. On success it emits a Finish event
 * carrying the tag name. On failure it places the server's message on the name field.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagUiState.InputErrorState
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.bezier.component.Tag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import chat.usecase.CreateChatTagUseCase

/**
 * 허용되지 않는 구분자(/) 사용 정규식
 * 구분자 3개 이상, 맨 앞 구분자, 연속된 구분자, "/$" 문자열
 * ex. abc/def/ghi/jkl, abc/def/ghi/jkl/mno
 */
private const val separatorsRegexString = "(.*/.*/.*/)|(^/)|(/{2,})|(/\\$)"

/**
 * 이름에 사용하지 않는 특수문자 정규식
 * ., $, \, 공백 사용 불가
 */
private const val specialCharacterRegexString = "[.$\\\\ ]"

/**
 * This limit applies to both the name and the description.
 */
private const val MAX_LENGTH = 128

class CreateChatTagViewModel internal constructor(
    private val createChatTagsUseCase: CreateChatTagUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(CreateChatTagUiState())
    val uiState: StateFlow<CreateChatTagUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until collectors take it; that is why every emit runs in its own launched
     * coroutine.
     */
    private val mutableEvents = MutableSharedFlow<CreateChatTagEvent>()
    val events = mutableEvents.asSharedFlow()


    /**
     * The checks run in order and the first one that fails is returned; a 130-character name
     * containing "//" reports only InvalidLength.
     */
    private fun validateName(name: String): CreateChatTagUiState.InputErrorState {
        return when {
            name.length > MAX_LENGTH -> InputErrorState.InvalidLength(name.length)
            // containsMatchIn finds a pattern anywhere in the name: "a/b/c" passes, while
            // "a/b/c/d" (three slashes) and "a//b" both fail.
            separatorsRegexString.toRegex().containsMatchIn(name) -> InputErrorState.InvalidSeparator
            specialCharacterRegexString.toRegex().containsMatchIn(name) -> InputErrorState.InvalidSpecialCharacter
            else -> InputErrorState.None
        }
    }

    fun backPress() {
        viewModelScope.launch {
            mutableEvents.emit(
                CreateChatTagEvent.Finish(
                    isCompleted = false,
                    resultTag = null,
                )
            )
        }
    }

    fun updateDescription(description: String) {
        mutableUiState.update {
            it.copy(
                description = description,
                descriptionErrorState = if (description.trim().length > MAX_LENGTH) {
                    InputErrorState.InvalidLength(description.length)
                } else {
                    InputErrorState.None
                },
            )
        }
    }

    fun updateName(input: String) {
        mutableUiState.update {
            it.copy(
                nameInput = input,
                nameErrorState = validateName(input),
            )
        }
    }

    fun updateTagColor(color: Tag.ChatTagColor) {
        mutableUiState.update {
            it.copy(tagColor = color)
        }
    }

    /**
     * Sets the channel and name without calling validateName, so nameErrorState keeps whatever
     * value it had before.
     */
    fun updateChannelAndName(
        channelId: String,
        input: String,
    ) {
        mutableUiState.update {
            it.copy(channelId = channelId, nameInput = input)
        }
    }

    /**
     * Reads the state once, so the request and the Finish event use the same name even if the user
     * edits during the call; returns the launched Job.
     */
    fun saveChatTag() = viewModelScope.launch {
        val uiState = uiState.value

        // Cancellation is rethrown so the coroutine can stop; other failures become a Result
        val result = try {
            createChatTagsUseCase.createChatTag(
                channelId = uiState.channelId,
                name = uiState.nameInput,
                color = uiState.tagColor,
                description = uiState.description,
            )
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result.onSuccess {
            mutableEvents.emit(
                CreateChatTagEvent.Finish(
                    isCompleted = true,
                    resultTag = uiState.nameInput,
                )
            )
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // The throwable is turned into a ChannelError, and only its message is kept for
            // display.
            val channelError = ChannelError.newInstance(error)

            mutableUiState.update {
                // The server error stays on the name field until the next updateName replaces it
                // with a fresh check.
                it.copy(nameErrorState = InputErrorState.ServerError(channelError.message))
            }
        }
    }

    /**
     * The current color is passed along so the dialog can open with it already selected.
     */
    fun showTagColorDialog() {
        viewModelScope.launch {
            mutableEvents.emit(
                CreateChatTagEvent.ShowTagColorSelectDialog(
                    defaultColor = uiState.value.tagColor,
                )
            )
        }
    }
}
