/*
 * Renders the create-user-tag form and connects it to CreateUserTagViewModel. CreateUserTagScreen
 * seeds the view model with the channel and the starting tag text, sends its one-off events to
 * CreateUserTagFlowCollector, and observes uiState. CreateUserTagScreenContent only draws that
 * state and hands every user action back through callbacks. The name, color and description
 * sections all read one state snapshot, and the two error states decide what the save action
 * receives.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.R
import app.bezier.component.FieldVariant
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.ListItemSize
import app.bezier.component.SectionGroup
import app.bezier.component.TextField
import app.bezier.component.description
import app.bezier.component.error
import app.bezier.component.addListItemPadding as listItemStyle
import app.extensions.findActivity
import app.extensions.resolveText
import io.channel.bezier.component.TagChip
import app.button.GlobalNavigation
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme as AppTheme

@Composable
fun CreateUserTagScreen(viewModel: CreateUserTagViewModel, channelId: String, tag: String) {
    // The key is constant, so this runs once when the screen enters composition and is not
    // restarted on recomposition. It is launched before the activity check, so the view model is
    // seeded even when no activity is found.
    LaunchedEffect(true) {
        viewModel.updateChannelAndInput(channelId, tag)
    }

    // Without a hosting activity the composable returns here, so no events are collected and
    // nothing is drawn.
    val activity = LocalContext.current.findActivity() ?: return

    LaunchedEffect(true) {
        // Collection suspends for as long as the screen stays in composition and is cancelled when
        // it leaves. Each event reaches the collector's emit in turn.
        viewModel.events.collect(CreateUserTagFlowCollector(activity, viewModel))
    }

    // Each new uiState value triggers a recomposition of the content below.
    val uiState by viewModel.uiState.collectAsState()

    // The content gets only plain state and callbacks, so it never touches the view model
    // directly.
    CreateUserTagScreenContent(
        uiState,
        onNameChange = viewModel::updateNameInput,
        onTagColorClick = viewModel::showTagColorDialog,
        onDescriptionChange = viewModel::updateDescription,
        onBackPress = viewModel::back,
        onSaveClick = viewModel::saveUserTag
    )
}

@Composable
fun CreateUserTagScreenContent(
    state: CreateUserTagUiState,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onTagColorClick: () -> Unit,
    onBackPress: () -> Unit,
    onSaveClick: () -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The save action receives true only when both the name and description error states are
        // None. Any other error state on either field makes it false.
        GlobalNavigation(
            onBackClick = onBackPress,
            title = {
                BasicText(text = Defaults.instance.userTag.title.translate())
            },
            actions = {
                button(
                    { Defaults.instance.actions.save.translate() },
                    state.nameErrorState is CreateUserTagUiState.InputErrorState.None &&
                            state.descriptionErrorState is CreateUserTagUiState.InputErrorState.None,
                    onSaveClick
                )
            }
        )

        // This is read once so that the error line and the field's isError flag always agree. An
        // empty message means no error is shown.
        val nameErrorMessage = state.nameErrorState.getMessage()

        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            header = {
                BasicText(text = Defaults.instance.userTag.name.title.translate())
            },
            description = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    description(
                        text = Defaults.instance.userTag.name.description.translate()
                    )

                    // The helper description is always shown. The error appears beneath it only
                    // when there is a message.
                    if (nameErrorMessage.isNotEmpty()) {
                        error(text = nameErrorMessage)
                    }
                }

            },
            content = {
                ListItemContainer(
                    center = {
                        TextField(
                            value = state.nameInput,
                            onValueChange = onNameChange,
                            modifier = Modifier.fillMaxWidth(),
                            variant = FieldVariant.Tertiary,
                            placeholder = {
                                BasicText(text = Defaults.instance.userTag.name.placeholder.translate())
                            },
                            isError = nameErrorMessage.isNotEmpty(),
                            textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                        )
                    }
                )
            }
        )

        // Adds a fixed 20dp gap between sections.
        Spacer(modifier = Modifier.height(20.dp))

        // The whole row is clickable and calls onTagColorClick. The leading content shows the
        // current state.color and text resolved from it.
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            header = {
                BasicText(text = Defaults.instance.userTag.color.title.translate())
            },
            content = {
                ListItemContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onTagColorClick)
                        .listItemStyle(),
                    buttonStyle = ButtonStyle.M,
                    leading = {
                        TagChip(
                            text = resolveText(state.tagColor.nameKey, context),
                            color = state.tagColor
                        )
                    },
                    trailing = {
                        Image(painter = painterResource(R.drawable.ic_caret), contentDescription = null)
                    }
                )
            }
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Unlike the name section, this section has no helper text, and its field sets neither
        // isError nor full width.
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            header = {
                BasicText(text = Defaults.instance.userTag.description.title.translate())
            },
            description = {
                val descriptionErrorMessage = state.descriptionErrorState.getMessage()
                if (descriptionErrorMessage.isNotEmpty()) {
                    // The error line appears only for a non-empty description error message.
                    error(text = descriptionErrorMessage)
                }
            },
            content = {
                ListItemContainer(
                    center = {
                        TextField(
                            value = state.description,
                            onValueChange = onDescriptionChange,
                            variant = FieldVariant.Tertiary,
                            placeholder = {
                                BasicText(text = Defaults.instance.userTag.description.placeholder.translate())
                            },
                            textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp)
                        )
                    }
                )
            }
        )
    }
}
