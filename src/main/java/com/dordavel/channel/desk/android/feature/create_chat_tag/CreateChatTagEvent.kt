/*
 * Closed set of create-tag events: a color-dialog request carrying its starting color, and a
 * finish carrying a completion flag and an optional tag.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import io.channel.bezier.component.Tag

sealed interface CreateChatTagEvent {
  data class ShowTagColorSelectDialog(
    val defaultColor: Tag.ChatTagColor,
  ) : CreateChatTagEvent

  data class Finish(
    val isCompleted: Boolean,
    val resultTag: String?,
  ) : CreateChatTagEvent
}
