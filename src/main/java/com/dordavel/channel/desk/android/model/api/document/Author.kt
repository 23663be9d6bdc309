/*
 * Serializable author record whose profile map holds, per key, a name and an optional bio.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val id: String,
    val spaceId: String,
    val entityType: String,
    val entityId: String,
    val avatarUrl: String?,
    val profile: Map<String, Profile>
) {
    @Serializable
    data class Profile(
        val name: String,
        val bio: String?
    )
}
