/*
 * Supplies a message item's key as the tie-breaking sort key for ordering.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import log.content.MessageItem2

object KeySelector : (MessageItem2) -> Comparable<*> {
  override fun invoke(it: MessageItem2): Comparable<*> {
    return it.key
  }
}
