/*
 * A date entry that is today or later, carrying its parsed LocalDate; Today reformats that date,
 * while Upcoming returns its original text.
 */
package app.holiday2

import org.joda.time.LocalDate

sealed interface Holiday : DateEntry {
    val localDate: LocalDate

    data class Today(override val localDate: LocalDate) : Holiday {
        override fun asText(): String = localDate.toString("yyyy-MM-dd")
    }

    data class Upcoming(
        override val localDate: LocalDate,
        private val dateText: String,
    ) : Holiday {
        override fun asText(): String = dateText
    }
}
