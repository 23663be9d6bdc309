/*
 * Extends ChatEntityResponse so implementing responses must also expose a ChatSession.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession

interface StreamChatEntityResponse : ChatEntityResponse {
    override val session: ChatSession?
}
