/*
 * Holds fixed composable lambdas for the create-user-tag screen: translated text for the top bar,
 * the input-field labels and the body, plus a dropdown chevron icon and a standalone screen
 * content. The content lambda keeps a CreateUserTagUiState in remembered local state and hands
 * CreateUserTagScreenContent callbacks that each replace that state with a copy. Query edits set
 * the name input and its length error, name edits set the description, and the color dialog sets
 * tagColor. Its navigation and event callbacks do nothing.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionLabel3
import app.compose.text.SingleLineTextScope
import app.icons.createChevronSmallDownIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import tag.color.TagColorSelectDialog

internal object ComposableSingletons {
    val topBarTitleLambda: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.createUserTagScreen.texts.title))
    }

    /**
     * Helper, subtitle and caption labels share this shape: translated SectionLabel3 text with
     * 10dp horizontal padding.
     */
    val helperTextLambda: @Composable () -> Unit = {
        SectionLabel3(
            text = translate(Defaults.createUserTag.inputField.helperText),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    val labelTextLambda: @Composable () -> Unit = {
        Text(translate(Defaults.createUserTag.inputField.labelText))
    }

    val subtitleTextLambda: @Composable () -> Unit = {
        SectionLabel3(
            text = translate(Defaults.createUserTag.inputField.subtitleText),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * A null contentDescription marks the chevron as decorative, so accessibility services skip
     * it, and its tint comes from the current Bezier theme.
     */
    val iconLambda: @Composable () -> Unit = {
        val defaults = ThemeDefaults

        Icon(
            imageVector = defaults.createChevronSmallDownIcon().imageVector,
            contentDescription = null,
            tint = BezierTheme.colorsV3.iconTint
        )
    }

    val captionTextLambda: @Composable () -> Unit = {
        SectionLabel3(
            text = translate(Defaults.createUserTag.inputField.captionText),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    val bodyTextLambda: @Composable () -> Unit = {
        Text(translate(Defaults.createUserTagScreen.texts.body.text))
    }

    /**
     * The state is kept with remember, not rememberSaveable, so it lives only while this lambda
     * stays in composition and starts over after a configuration change.
     */
    val screenContentLambda: @Composable () -> Unit = {
        val context = LocalContext.current
        var state by remember { mutableStateOf(CreateUserTagUiState()) }

        // Names longer than 128 characters are flagged with their length
        val updateQuery: (String) -> Unit = {
            state = state.copy(
                nameInput = it,
                nameErrorState = if (it.length > 128) {
                    // For example, a 130-character input gives InvalidLength(130), while exactly
                    // 128 characters stays None.
                    CreateUserTagUiState.InputErrorState.InvalidLength(it.length)
                } else {
                    CreateUserTagUiState.InputErrorState.None
                }
            )
        }

        val updateName: (String) -> Unit = {
            state = state.copy(description = it)
        }

        val showColorDialog: () -> Unit = {
            TagColorSelectDialog(context).showWithSelection(state.tagColor) {
                val selectedColor = it

                // The state is read when the dialog calls back, so edits made while the dialog was
                // open are kept and only tagColor changes.
                state = state.copy(tagColor = selectedColor)
            }
        }

        val onNavigateUp: () -> Unit = {}

        val handleEvent: () -> Unit = {}

        CreateUserTagScreenContent(
            state = state,
            onDescriptionChange = updateName,
            onNameChange = updateQuery,
            onTagColorClick = showColorDialog,
            onBackPress = onNavigateUp,
            onSaveClick = handleEvent
        )
    }
}
