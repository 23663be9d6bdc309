/*
 * Serializable progress entry for a message: a required step, title and completion flag, plus
 * optional text, icon and localized titles.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "title" fills defaultTitle; only plainText, titleI18nMap, its values and iconName
 * may be null.
 */
@Serializable
data class MessageAlfProgress(
    val plainText: String?,
    val step: String,
    @SerialName("title") val defaultTitle: String,
    val titleI18nMap: Map<String, String?>?,
    val completed: Boolean,
    val iconName: String?
)
