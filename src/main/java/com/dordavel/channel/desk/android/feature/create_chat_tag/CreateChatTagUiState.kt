/*
 * Holds one immutable snapshot of the chat tag creation form: channel, name, color, description
 * and an error state for each of the two text fields. Each error state turns itself into the text
 * shown to the user through a composable getter, so the message is translated only when it is read
 * during composition.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.bezier.component.Tag

data class CreateChatTagUiState(
    val channelId: String = "",
    val nameInput: String = "",
    val tagColor: Tag.ChatTagColor = Tag.ChatTagColor.Normal,
    val description: String = "",
    val nameErrorState: InputErrorState = InputErrorState.None,
    val descriptionErrorState: InputErrorState = InputErrorState.None,
) {
    sealed interface InputErrorState {
        val message: String
            /**
             * The getter is composable, so a message can be read only inside a composable
             * function.
             */
            @Composable get

        object None : InputErrorState {
            override val message: String
                @Composable get() = ""
        }

        data class InvalidLength(private val currentLength: Int) : InputErrorState {
            override val message: String
                /**
                 * The limit fills the first and last placeholders, and the current length fills
                 * the middle one; a 130-character input is formatted with 128, 130, 128.
                 */
                @Composable get() = String.format(
                    translate(Defaults.lengthLimit().field().error().text()),
                    128,
                    currentLength,
                    128,
                )
        }

        object InvalidSeparator : InputErrorState {
            override val message: String
                @Composable get() = String.format(
                    translate(Defaults.separatorLimit().text()),
                    2,
                )
        }

        object InvalidSpecialCharacter : InputErrorState {
            override val message: String
                @Composable get() = String.format(
                    translate(Defaults.specialCharacter().notAllowed()),
                    ".\$\\",
                )
        }

        /**
         * ServerError is a plain class, so it compares by identity: storing a new one with the
         * same text still makes the state unequal, and the StateFlow emits again.
         */
        class ServerError(message: String) : InputErrorState {
            private val serverMessage: String = message

            override val message: String
                @Composable get() = serverMessage
        }
    }
}
