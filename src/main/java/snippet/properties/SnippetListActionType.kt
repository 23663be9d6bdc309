/*
 * Kinds of snippet list action; the JSON value "url" decodes to Url.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SnippetListActionType {
    @SerialName("url") Url,
    Unknown,
}
