/*
 * Holds a page of thread bundles along with saved messages, managers, bots, translations and a
 * next value. Each bundle is decoded by ThreadBundleResponseSerializer, so a bad optional field
 * inside a bundle becomes null instead of failing the page.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

/**
 * savedMessages is the only non-nullable list, so it must be present in the JSON.
 */
@Serializable
class ThreadBundlesResponse(
    val threadBundles: List<@Serializable(with = ThreadBundleResponseSerializer::class) ThreadBundleResponse>?,
    val savedMessages: List<IndexedMessage>,
    val managers: List<Manager>?,
    val bots: List<Bot>?,
    val next: String?,
    val translatedMessages: List<TranslatedMessage>?
)
