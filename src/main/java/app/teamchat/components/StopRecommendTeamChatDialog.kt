/*
 * Shows a confirmation dialog asking whether to stop team chat recommendations, with translated
 * title, description and button label. Cancel and outside dismissal both go to onDismissRequest.
 */
package app.teamchat.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun StopRecommendTeamChatDialog(
  onStopRecommendTeamChatClick: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  ChannelDialog(
      onDismissRequest = onDismissRequest,
      title = { Text(text = Defaults.zalsaNia.recommendation.stopDialog.title.translate()) },
      content = { Text(text = Defaults.zalsaNia.recommendation.stopDialog.description.translate()) },
  ) {
    showCancelButton { onDismissRequest() }
    button(
        text = { Defaults.zalsaNia.recommendation.stopDialog.buttons.stop.label.translate() },
        type = ButtonType.Primary,
        color = ButtonColor.Blue,
    ) {
      // Only the stop callback runs here. This button never calls onDismissRequest.
      onStopRecommendTeamChatClick()
    }
  }
}
