/*
 * Runs a download from a Compose screen: it starts the view model's download for the given items,
 * shows a progress ring with a cancel icon, and reports the outcome through onResult. Results flow
 * from the view model through DownloadResultCollector, which shows a toast and forwards them. An
 * empty item list, the cancel icon or the app stopping each report null instead.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import androidx.compose.foundation.background
import app.icons.Cancel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.extensions.clickableArea
import app.ui.shape.roundedBackground as cardBackground
import app.ui.text.TranslationKeys as Defaults
import support.OnLifecycleEvent
import app.ui.text.resolveString
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme

@Composable
internal fun DownloadScreen(
  channelId: String,
  items: List<DownloadItem>,
  onResult: (List<DownloadResult>?) -> Unit,
  viewModel: DownloadViewModel = viewModel(),
) {
  val context = LocalContext.current
  val state by viewModel.progress.collectAsState()

  // Keyed on items, so the download starts once per list. An empty list shows the result message
  // and reports null straight away.
  LaunchedEffect(items) {
    if (items.isNotEmpty()) {
      viewModel.download(channelId, items)
    } else {
      Toast.show(context, Defaults.download.result.message.resolveString(context))
      onResult(null)
    }
  }

  // Keyed on the view model, so collection lasts while it stays the same and forwards every
  // emission.
  LaunchedEffect(viewModel) {
    viewModel.results.collect(DownloadResultCollector(context, onResult))
  }

  OnLifecycleEvent { _, event ->
    when (event) {
      // Leaving the foreground ends the screen with a null result.
      Lifecycle.Event.ON_STOP -> onResult(null)
      else -> Unit
    }
  }

  DownloadScreenLayout(
    state = state,
    modifier = Modifier.fillMaxWidth(),
    onBack = { onResult(null) },
  )
}

@Composable
private fun DownloadScreenLayout(
  state: ProgressState,
  modifier: Modifier,
  onBack: () -> Unit,
) {
  val colors = BezierTheme.colors

  Box(
    modifier = modifier
      .background(colors.surface.copy(alpha = 0.85f)),
  ) {
    Box(
      modifier = Modifier
        .size(135.dp)
        .align(Alignment.Center)
        .cardBackground(colors.surfaceElevated, 15.dp),
    ) {
      // progress is treated as a percentage: 40 fills 0.4 of the ring.
      CircularProgressIndicator(
        progress = state.progress / 100f,
        modifier = Modifier.size(60.dp).align(Alignment.Center),
        color = colors.onSurface,
      )
      // The cancel icon sits in the ring's centre and reports null when tapped.
      Icon(
        AppIcons.Cancel.imageVector,
        null,
        tint = colors.onSurface,
        modifier = Modifier.size(24.dp).align(Alignment.Center).clickableArea { onBack() },
      )
    }
  }
}
