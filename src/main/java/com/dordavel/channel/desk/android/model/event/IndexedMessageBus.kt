/*
 * Pairs a MessageAction with an IndexedMessage; as a plain class, instances compare by identity.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.IndexedMessage

class IndexedMessageBus constructor(
    val messageAction: MessageAction,
    val indexedMessage: IndexedMessage
)
