/*
 * Represents yyyy-MM-dd date text by how it was classified, and each case returns its text through
 * asText. The companion, named DATE_FORMATS, builds that pattern's formatter lazily on first use.
 */
package app.holiday2

import java.io.Serializable
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

sealed interface DateEntry : Serializable {
    companion object DATE_FORMATS {
        val isoFormatter: DateTimeFormatter by lazy {
            DateTimeFormat.forPattern("yyyy-MM-dd")
        }
    }

    fun asText(): String

    data class InvalidFormat(val dateText: String) : DateEntry {
        override fun asText(): String = dateText
    }

    data class PassedDate(private val dateText: String) : DateEntry {
        override fun asText(): String = dateText
    }
}
