package snippet.properties

import androidx.annotation.Keep

/**
 * Represents an invalid snippet type deserialized from raw [SnippetProperties].
 *
 * @property rawSnippetProperties string raw format of the [SnippetProperties]
 */
@Keep
data class InvalidTypeSnippetProperties(override val id: String, val rawSnippetProperties: String) : SnippetProperties
