/*
 * Serializable snippet hook record; SerialName fixes the class name used in polymorphic
 * serialization.
 */
package app.snippet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.snippet.data.model.SnippetHookInfo")
data class SnippetHookInfo(
    val id: String,
    val url: String,
    val name: String,
    val token: String,
)
