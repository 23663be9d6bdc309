/*
 * Holds one document space decoded by kotlinx.serialization, with string-keyed name and website
 * maps, publish state and timestamps.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.PublishedState
import kotlinx.serialization.Serializable

/**
 * Only publishStateCooldownUntil has a default, so just it may be missing; any other absent key
 * fails decoding.
 */
@Serializable
data class Space(
    val id: String,
    val channelId: String,
    val createdAt: Long,
    val updatedAt: Long,
    val name: Map<String, String>,
    val avatarUrl: String,
    val systemDomain: String,
    val defaultLanguage: String,
    val supportedLanguages: List<String>,
    val publishState: PublishedState,
    val publishStateCooldownUntil: Long? = null,
    val website: Map<String, Map<String, String>>,
)
