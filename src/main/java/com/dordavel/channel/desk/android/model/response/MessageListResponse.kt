/*
 * Holds one page of messages plus the users, bots, root messages, saved entries, workflows and
 * translations they reference, with prev and next paging cursors.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow
import kotlinx.serialization.Serializable

@Serializable
class MessageListResponse {
    /**
     * Every field defaults to null when absent, and the private setters leave filling them to
     * deserialization.
     */
    var prev: String? = null
        private set
    var next: String? = null
        private set
    var messages: List<Message>? = null
        private set
    var users: List<User>? = null
        private set
    var bots: List<Bot>? = null
        private set
    var rootMessages: List<Message>? = null
        private set
    /**
     * A bundle keeps only each saved entry's messageId.
     */
    var savedMessages: List<IndexedMessage>? = null
        private set
    var workflows: List<Workflow>? = null
        private set
    var translatedMessages: List<TranslatedMessage>? = null
        private set
}
