/*
 * Shows a screen for creating or editing an operation's title, driven by FenreRenViewModel.
 * The outer composable collects the view model's load state and starts initialization with the
 * channel, manager and mode. It also listens for a Saved event, which shows a toast and finishes
 * the hosting activity. loadingBox hands the loaded FenreRenUiState to the private contents
 * composable, which sends title edits and save clicks back to the view model. The header wording
 * and the save button's enabled flag are read straight from that state.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.extensions.findActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.button.GlobalNavigation
import app.compose.text.SingleLineTextScope
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.bezier.component.TextField
import app.bezier.component.SectionGroup
import app.bezier.component.error as HeaderText
import app.bezier.component.FieldVariant
import fenreren.FenreRenEvent
import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode
import fenreren.FenreRenUiState
import kotlinx.coroutines.launch
import app.component.LoadingBox
import app.bezier.component.ListItemSize as ComponentSize

@Composable
fun FenreRenScreen(
  channelId: String,
  managerId: String,
  fenreRenMode: FenreRenMode,
  viewModel: FenreRenViewModel = viewModel()
) {
  val context = LocalContext.current
  // findActivity can return null, so every finish call uses a safe call and closing silently does
  // nothing without an activity.
  val activity = context.findActivity()
  // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
  // screen recomposes from loadState only while visible.
  val loadState by viewModel.uiState.collectAsStateWithLifecycle()

  // Starts loading once and closes the screen when the view model reports the save.
  LaunchedEffect(true) {
    // Initialization and event collection run as separate child coroutines, so events are
    // collected while initialize is still running; both are cancelled when the effect leaves
    // composition.
    launch { viewModel.initialize(channelId, managerId, fenreRenMode) }
    launch {
      viewModel.upsertEvents.collect { event ->
        when (event) {
          // Saved is the only event handled, so any other event added later would need its own
          // branch here.
          FenreRenEvent.Done -> {
            Toast.showUpdateSuccess(context)
            activity?.finish()
          }
        }
      }
    }
  }

  LoadingBox(
    state = loadState,
    modifier = Modifier.fillMaxSize(),
    onRetry = { viewModel.restartBinding() },
    idleContent = { state ->
      FenreRenScreenContents(
        state = state,
        onTitleChange = { viewModel.updateOperationName(it) },
        onSave = { viewModel.upsertChannelOperation(channelId, fenreRenMode) },
        onClose = { activity?.finish() }
      )
    }
  )
}

@Composable
private fun FenreRenScreenContents(
  state: FenreRenUiState,
  onTitleChange: (String) -> Unit,
  onSave: () -> Unit,
  onClose: () -> Unit
) {
  Column(modifier = Modifier.fillMaxSize()) {
    GlobalNavigation(
      onBackClick = onClose,
      title = {
        val titleText =
          if (!state.isCreateMode) Strings.operation.edit.header.title.translate()
          else Strings.operation.create.header.title.translate()

        SingleLineTextScope.Text(text = titleText, scope = this)
      },
      actions = {
        button(
          text = { Strings.common.save.translate() },
          enabled = state.hasChangeName,
          onClick = onSave
        )
      }
    )

    Spacer(modifier = Modifier.height(16.dp))

    SectionGroup(
      header = if (!state.errorMessage.isNullOrEmpty()) {
        { HeaderText(text = state.errorMessage) }
      } else {
        null
      }
    ) {
      // The field shows state.operationName, so typed input appears only after onTitleChange updates the
      // view model's state.
      TextField(
        value = state.operationName,
        onValueChange = onTitleChange,
        singleLine = true,
        variant = FieldVariant.Tertiary,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 6.dp, vertical = 4.dp),
        size = ComponentSize.S,
        textStyle = TextStyle(color = BezierTheme.colors.textPrimary, fontSize = 16.sp),
        cursorBrush = SolidColor(BezierTheme.colors.textPrimary)
      )
    }
  }
}
