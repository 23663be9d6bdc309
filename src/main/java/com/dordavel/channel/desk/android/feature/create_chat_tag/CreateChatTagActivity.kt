/*
 * Hosts the create-chat-tag screen: onCreate sets Compose content that gets a
 * CreateChatTagViewModel and hands it, with channelId and tagName, to CreateChatTagScreen.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.lifecycle.viewmodel.compose.viewModel
import app.activity.base.bezierThemeContent as setScreenContent

internal class CreateChatTagActivity : CreateChatTagActivityBase() {
  var tagName: String? = null

  override fun onCreate(): Boolean {
    setScreenContent {
      val viewModel = viewModel<CreateChatTagViewModel>()

      CreateChatTagScreen(
        viewModel = viewModel,
        channelId = channelId,
        tag = tagName.orEmpty(),
      )
    }
    return true
  }
}
