/*
 * Builds a fixed idle history state of nine entries in three groups and hands it to
 * VelviFenChatHistoryContent with no-op callbacks. Nothing here loads data or reacts to input, so
 * the list always shows the same sample.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.runtime.Composable
import com.dordavel.channel.desk.android.model.loading.IdleState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

// Chat history screen filled with sample entries grouped by day.
@Composable
internal fun ChatHistoryScreenContent() {
    // A single base entry is copied with only the name changed, so all nine samples share the same
    // id and flags unless a copy overrides them.
    val history = VelviFenChatHistory(
        id = "",
        name = "",
        isCurrentChat = false,
    )
    // Only the fourth positional argument, a persistent map from group label to entries, carries
    // data; it keeps insertion order, and the first entry of the third group is the only one
    // marked current.
    val state = IdleState(
        VelviFenChatHistoryState(
            "",
            null,
            null,
            persistentMapOf(
                "오늘" to persistentListOf(
                    history.copy(name = "항목 1"),
                    history.copy(name = "항목 2"),
                    history.copy(name = "항목 3"),
                ),
                "어제" to persistentListOf(
                    history.copy(name = "항목 4"),
                    history.copy(name = "항목 5"),
                    history.copy(name = "항목 6"),
                ),
                "어떤 날짜" to persistentListOf(
                    history.copy(name = "항목 7", isCurrentChat = true),
                    history.copy(name = "항목 8"),
                    history.copy(name = "항목 9"),
                ),
            ),
            null,
            null,
        ),
    )

    // Nine empty lambdas fill every callback slot, so any event the content raises does nothing.
    VelviFenChatHistoryContent(
        state,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
