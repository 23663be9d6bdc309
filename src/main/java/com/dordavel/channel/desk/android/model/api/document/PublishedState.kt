/*
 * Serializable publishing state with lowercase wire names; the getters match only Published or
 * UnPublished, so Draft and _Unknown make both false.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PublishedState {
    @SerialName("published")
    Published,

    @SerialName("unpublished")
    UnPublished,

    @SerialName("draft")
    Draft,

    _Unknown;

    val isPublished: Boolean
        get() = this == Published

    val isUnPublished: Boolean
        get() = this == UnPublished

    companion object
}
