/*
 * Holds the immutable form state for creating a user tag, with a separate error state for the name
 * and the description; each error state produces its own message text, which can only be read
 * during composition.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import androidx.compose.runtime.Composable
import io.channel.bezier.component.Tag
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

data class CreateUserTagUiState(
    val channelId: String = "",
    val nameInput: String = "",
    val tagColor: Tag.ChatTagColor = Tag.ChatTagColor.Normal,
    val description: String = "",
    val nameErrorState: InputErrorState = InputErrorState.None,
    val descriptionErrorState: InputErrorState = InputErrorState.None
) {
    sealed interface InputErrorState {
        @Composable
        fun getMessage(): String

        /**
         * A plain class rather than a data class, so two ServerError values are equal only if they
         * are the same object, and a repeated failure with the same message still counts as a new
         * state.
         */
        class ServerError(private val message: String) : InputErrorState {
            @Composable
            override fun getMessage(): String {
                return message
            }
        }

        object None : InputErrorState {
            @Composable
            override fun getMessage(): String {
                return ""
            }
        }

        /**
         * The 128 passed twice matches the limit checked in the view model, so a 130-character
         * input reports 130 against a limit of 128.
         */
        data class InvalidLength(private val currentLength: Int) : InputErrorState {
            @Composable
            override fun getMessage(): String {
                return translate(Defaults.lengthLimit().error().exceeded().text()).format(128, currentLength, 128)
            }
        }

        object InvalidSpecialCharacter : InputErrorState {
            @Composable
            override fun getMessage(): String {
                return translate(Defaults.specialCharacter().invalidText()).format(".\$\\")
            }
        }

        object InvalidSeparator : InputErrorState {
            @Composable
            override fun getMessage(): String {
                return translate(Defaults.separator().text()).format(2)
            }
        }
    }
}
