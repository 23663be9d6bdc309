/*
 * Gives responses that carry a chat and its session one shared shape.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.entity.SessionEntity

interface ChatEntityResponse {
    val chat: Chat?
    val session: SessionEntity?
}
