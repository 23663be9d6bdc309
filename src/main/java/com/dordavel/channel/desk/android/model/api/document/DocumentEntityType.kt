/*
 * Serializable enum mapping the lowercase wire names category and article to entries.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DocumentEntityType {
    @SerialName("category") Category,
    @SerialName("article") Article,
    /**
     * With no SerialName, this entry's wire name is _Unknown.
     */
    _Unknown
}
