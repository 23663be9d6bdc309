/*
 * Serializable icon entry with a name and search keywords, whose SVG URL is built from the name
 * when the object is constructed.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSectionIcon(
    val name: String,
    val keywords: List<String>,
) {
    val iconUrl: String = "https://cdn.example/icons/${name}.svg"
}
