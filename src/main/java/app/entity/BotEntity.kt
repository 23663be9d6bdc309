/*
 * Stores a bot's channel, names, avatar and AI flag; only description and translations may be
 * null.
 */
package app.entity

import io.channel.desk.android.domain.model.NameDesc

data class BotEntity(
    val id: String,
    val channelId: String,
    val defaultName: String,
    val defaultDescription: String?,
    val nameDescI18nMap: Map<String, NameDesc?>?,
    val avatarUrl: String,
    val isAi: Boolean,
)
