/*
 * Holds one widget installation with its channel and widget ids, an icon key and an optional color
 * variant. Its name and description fulfil NameDescI18nEntity, and the i18n map defaults to null.
 */
package com.dordavel.channel.plugin.android.model.rest

import com.google.gson.annotations.SerializedName

import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.entity.NameDescI18nEntity

data class AppWidgetInstallation(
    val id: String,
    val icon: String,
    val colorVariant: String?,
    val channelId: String,
    val appWidgetId: String,
    @field:SerializedName("name") override val defaultName: String,
    @field:SerializedName("description") override val defaultDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc?>? = null
) : NameDescI18nEntity {
    /**
     * Rebuilt on every read by putting icon into a fixed CDN template. For example, icon "chat"
     * gives a path ending in icons/chat.svg.
     */
    val iconUrl: String
        get() = String.format("https://cdn.example/icons/%s.svg", icon)
}
