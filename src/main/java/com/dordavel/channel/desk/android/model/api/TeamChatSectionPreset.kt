/*
 * Serializable section preset that holds an icon name and a default name and description, and
 * implements NameDescI18nEntity so per-locale variants can come from the optional map.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.model.NameDesc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionPreset(
    val icon: String,
    @SerialName("name")
    override val defaultName: String,
    @SerialName("description")
    override val defaultDescription: String?,
    override val nameDescI18nMap: Map<String,NameDesc?>? = null
) : NameDescI18nEntity
