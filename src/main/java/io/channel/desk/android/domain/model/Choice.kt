/*
 * Serializable localized choice whose value may be of any type and is exposed only through its
 * string form.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.serialization.serializer.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    @SerialName("name")
    override val defaultName: String,
    @Serializable(with = AnySerializer::class)
    private val value: Any,
    override val nameDescI18nMap: Map<String, NameDesc>?,
) : NameDescI18nEntity {
    /**
     * Starts as null and can only be set from inside this class.
     */
    override var defaultDescription: String? = null
        private set

    /**
     * Computed once at construction, so a value of 3 becomes "3".
     */
    val valueAsString: String = value.toString()
}
