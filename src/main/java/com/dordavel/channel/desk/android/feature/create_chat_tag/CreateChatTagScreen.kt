/*
 * Renders a form for creating a chat tag and connects it to a view model. The outer composable
 * gives the model the channel and starting name, listens for its one-shot events, and draws the
 * state it collects from the model's UI state flow. User edits go back to the view model as
 * callbacks, and the content composable only reads the state it is given. A Finish event closes
 * the hosting activity and attaches the created tag as a result only when the event is marked
 * completed. A color event opens a picker whose choice is sent back to the model.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.FieldVariant
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle as ListItemContainerStyle
import app.bezier.component.SectionGroup
import app.bezier.component.TextField
import app.bezier.component.description
import app.bezier.component.error
import app.bezier.component.addListItemPadding as listItemPadding
import tag.color.TagColorSelectDialog
import app.extensions.findActivity
import app.extensions.translateInComposition
import io.channel.bezier.component.TagChip
import app.button.GlobalNavigation
import app.ui.theme.BezierTheme
import app.ui.text.Strings
import app.ui.text.translate

@Composable
fun CreateChatTagScreen(
  viewModel: CreateChatTagViewModel,
  channelId: String,
  tag: String
) {
  // Keyed on a constant, so this runs once on first composition; if channelId or tag change later,
  // the new values are not passed to the model.
  LaunchedEffect(true) {
    viewModel.updateChannelAndName(channelId, tag)
  }

  // When the context has no activity, nothing below runs: no events are collected and no content
  // is drawn.
  val activity = LocalContext.current.findActivity() ?: return

  LaunchedEffect(true) {
    // Events are collected only while this composable stays in composition, so events emitted at
    // other times are not handled here.
    viewModel.events.collect { event ->
      when(event) {
        is CreateChatTagEvent.Finish -> {
          // A Finish event that is not completed still closes the activity but sets no result.
          if (event.isCompleted) {
            val intent = Intent().apply {
              // The caller reads the created tag under this extra key, so both sides must use the
              // same string.
              putExtra("createTagResult", event.resultTag)
            }
            // The caller must check for this same result code to accept the tag.
            activity.setResult(65, intent)
          }
          activity.finish()
        }

        is CreateChatTagEvent.ShowTagColorSelectDialog -> {
          // The dialog opens on event.defaultColor, and the picked color goes to updateTagColor;
          // the chip below changes only through uiState.
          TagColorSelectDialog(activity).showWithSelection(event.defaultColor) { color ->
            viewModel.updateTagColor(color)
          }
        }
      }
    }
  }

  // Each new state emitted by the view model recomposes the content below.
  val uiState by viewModel.uiState.collectAsState()

  CreateChatTagScreenContent(
    state = uiState,
    onNameChange = viewModel::updateName,
    onDescriptionChange = viewModel::updateDescription,
    onTagColorClick = viewModel::showTagColorDialog,
    onBackPress = viewModel::backPress,
    onSaveClick = viewModel::saveChatTag,
  )
}

/**
 * Draws the form only from state and reports every user action through the callbacks, so it holds
 * no state of its own.
 */
@Composable
fun CreateChatTagScreenContent(
  state: CreateChatTagUiState,
  onNameChange: (String) -> Unit,
  onDescriptionChange: (String) -> Unit,
  onTagColorClick: () -> Unit,
  onBackPress: () -> Unit,
  onSaveClick: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
  ) {
    // Save is enabled only when both error states are None; a name error alone is enough to
    // disable it.
    GlobalNavigation(
      onBackClick = onBackPress,
      title = GlobalNavigationContent,
      actions = {
        button(
          { translate(Strings.common.save) },
          enabled = state.nameErrorState is CreateChatTagUiState.InputErrorState.None &&
            state.descriptionErrorState is CreateChatTagUiState.InputErrorState.None,
          onClick = onSaveClick
        )
      }
    )

    // An empty message means no error; the same value drives both the header text and the field's
    // isError, so they always agree.
    val nameError = state.nameErrorState.message
    SectionGroup(
      modifier = Modifier.fillMaxWidth(),
      title = SecondaryIconContent,
      header = {
        Column {
          description(translate(Strings.tag.name.description))

          if (nameError.isNotEmpty()) {
            error(nameError)
          }
        }
      },
      content = {
        ListItemContainer(
          content = {
            TextField(
              value = state.nameInput,
              onValueChange = onNameChange,
              modifier = Modifier.fillMaxWidth(),
              variant = FieldVariant.Tertiary,
              leadingIcon = SubtitleTextContent,
              isError = nameError.isNotEmpty(),
              textStyle = TextStyle(
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp
              ),
              keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
          }
        )
      }
    )

    Spacer(modifier = Modifier.height(20.dp))

    // The whole row is clickable; a tap asks the view model to show the picker, which comes back
    // as a ShowTagColorDialog event.
    SectionGroup(
      modifier = Modifier.fillMaxWidth(),
      title = TrailingIconContent,
      content = {
        ListItemContainer(
          modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onTagColorClick)
            .listItemPadding(),
          buttonStyle = ListItemContainerStyle.M,
          leading = {
            TagChip(
              text = state.tagColor.nameKey.translateInComposition(),
              color = state.tagColor
            )
          },
          trailing = TitleTextContent
        )
      }
    )

    Spacer(modifier = Modifier.height(20.dp))

    SectionGroup(
      modifier = Modifier
        .fillMaxWidth(),
      title = LeadingIconContent,
      header = {
        val descriptionError = state.descriptionErrorState.message
        if (descriptionError.isNotEmpty()) {
          // Unlike the name field, the description field gets no isError flag, so its error shows
          // only here in the header.
          error(descriptionError)
        }
      },
      content = {
        ListItemContainer(
          content = {
            TextField(
              value = state.description,
              onValueChange = onDescriptionChange,
              variant = FieldVariant.Tertiary,
              leadingIcon = HintTextContent,
              textStyle = TextStyle(
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp
              )
            )
          }
        )
      }
    )
  }
}
