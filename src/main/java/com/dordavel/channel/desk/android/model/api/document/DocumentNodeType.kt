/*
 * Serializable node kind that maps each named constant to a lowercase wire name, with getters that
 * test against Root.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DocumentNodeType {
    @SerialName("root")
    Root,

    @SerialName("category")
    Category,

    @SerialName("article")
    Article,

    /**
     * With no SerialName, this constant is written under its own name.
     */
    _Unknown;

    val isRoot: Boolean
        get() = this == Root

    val isNotRoot: Boolean
        get() = this != Root

    companion object
}
