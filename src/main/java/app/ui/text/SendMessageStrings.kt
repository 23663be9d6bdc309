/*
 * Holds private description, sendButton and title TextRes values, each defaulting to its own
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SendMessageStrings(
  private val description: TextRes = TextRes(ResourceIds.sendMessageDescription),
  private val sendButton: TextRes = TextRes(ResourceIds.sendMessageSendButton),
  private val title: TextRes = TextRes(ResourceIds.sendMessageTitle)
)
