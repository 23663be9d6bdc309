/*
 * Groups indexed messages with the managers, bots, bundles and translations that come back
 * together in one response, plus a nullable next string.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import com.dordavel.channel.desk.android.model.bundle.IndexedMessageBundle
import com.dordavel.channel.desk.android.model.bundle.IndexedMessageBundleSerializer
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

/**
 * Every list is nullable, but only translatedMessages has a default, so under default settings its
 * key alone may be missing. Each bundle is decoded with IndexedMessageBundleSerializer.
 */
@Serializable
data class IndexedMessagesResponse(
    val next: String?,
    val managers: List<Manager>?,
    val bots: List<Bot>?,
    val bundles: List<
        @Serializable(with = IndexedMessageBundleSerializer::class)
        IndexedMessageBundle,
    >?,
    val savedMessages: List<IndexedMessage>?,
    val translatedMessages: List<TranslatedMessage>? = null,
)
