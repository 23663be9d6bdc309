/*
 * Serializable command whose JSON "name" and "description" fill the NameDescI18nEntity defaults,
 * with optional parameters and per-locale overrides.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Command(
    val appId: String,
    @SerialName("name")
    override val defaultName: String,
    @SerialName("description")
    override val defaultDescription: String?,
    val paramDefinitions: List<ParamDefinition>?,
    val scope: String,

    override val nameDescI18nMap: Map<String, NameDesc?>? = null,
) : NameDescI18nEntity {
    /**
     * Joins appId, scope and defaultName with hyphens, e.g. "a", "desk", "poll" gives
     * "a-desk-poll".
     */
    val id: String = "$appId-$scope-$defaultName"
}
