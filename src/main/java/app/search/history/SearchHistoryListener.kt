/*
 * Callbacks for adding or removing a search command history entry.
 */
package app.search.history

import io.channel.desk.android.domain.model.local.SearchCommandHistory

interface SearchHistoryListener {
    fun onHistoryAdded(searchHistory: SearchCommandHistory)

    fun onHistoryRemoved(searchHistory: SearchCommandHistory)
}
