/*
 * Holds the decoded snippet hook list; the serial name fixes its descriptor name regardless of
 * this package.
 */
package app.snippet2

import app.snippet.model.SnippetHookInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.snippet.data.network.model.SnippetHooksResponse")
data class SnippetHooksResponse internal constructor(
    val snippetHooks: List<SnippetHookInfo>,
)
