/*
 * Round-trips an assignee SearchCommand through JSON, then checks the restored command's query
 * filter and display text.
 */
package io.channel.desk.android.domain.model.local

import io.channel.desk.android.domain.serialization.core.deserializeJson
import io.channel.desk.android.domain.serialization.core.serializeJson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchCommandTest {

    @Test
    fun savedSearchCommandsComeBackWithTheirKeysAndQueryFilter() {
        val command = SearchCommand(
            key = SearchCommandKey.UserChat.Assignee,
            values = listOf(SearchCommandValue(null, "Kim", "m1"), SearchCommandValue(null, "Lee", "m2")),
        )

        val restored = deserializeJson<SearchCommand>(serializeJson(command))

        assertEquals(command, restored)
        // Each value's id becomes one assignee: term, and the terms are joined by a space.
        assertEquals("assignee:m1 assignee:m2", restored.mapToQueryFilter())
        // The display shows the first value's name plus a count of the rest, so two values give
        // Kim +1.
        assertEquals("Kim +1", restored.convertToDisplayValue())
    }
}
