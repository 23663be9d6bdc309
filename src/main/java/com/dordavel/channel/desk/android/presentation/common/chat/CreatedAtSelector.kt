/*
 * Supplies a message item's createdAt as the primary sort key for ordering.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import log.content.MessageItem2

object CreatedAtSelector : (MessageItem2) -> Comparable<*> {
  override fun invoke(it: MessageItem2): Comparable<*> {
    return it.createdAt
  }
}
