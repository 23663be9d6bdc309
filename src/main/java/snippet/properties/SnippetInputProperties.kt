/*
 * Input-field properties, registered as the "input" subtype of SnippetProperties for JSON keyed by
 * "type".
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Every property has a default, so absent JSON keys decode to empty strings, false, or a null
 * error.
 */
@Serializable
@SerialName("input")
@JsonClassDiscriminator("type")
data class SnippetInputProperties(
    override val id: String = "",
    val label: String = "",
    val placeholder: String = "",
    val value: String = "",
    val disabled: Boolean = false,
    val error: String? = null
) : SnippetProperties
