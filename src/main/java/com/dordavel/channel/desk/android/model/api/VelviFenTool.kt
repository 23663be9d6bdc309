/*
 * Serializable enum of three search tools, each encoded as its camelCase serial name.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VelviFenTool {
    @SerialName("searchDocument")
    SearchDocument,

    @SerialName("searchWeb")
    SearchWeb,

    @SerialName("searchFile")
    SearchFile,
}
