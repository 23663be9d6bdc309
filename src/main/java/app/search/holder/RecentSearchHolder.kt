/*
 * Shows one saved search in the recent list. onBind keeps the history entry and shows its query as
 * the subtitle and its commands as the title, hiding each one when it is empty. The click handlers
 * pass the kept entry to the SearchHistoryListener, one to remove it and one to add it. onRecycled
 * clears both texts.
 */
package app.search.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.search.history.SearchHistoryListener
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.databinding.ItemSearchRecentBinding
import com.dordavel.channel.desk.android.model.etc.displayTitle
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory

internal class RecentSearchHolder(
    itemView: View,
    private val listener: SearchHistoryListener,
) : BaseViewHolder2<ItemSearchRecentBinding>(itemView) {

    /**
     * Null until onBind, so both click handlers do nothing before the first bind.
     */
    private var searchHistory: SearchCommandHistory? = null

    init {
        binding.content.setOnClickListener { v -> onRemoveClick(v) }
        binding.icon.setOnClickListener { v -> onSearchClick(v) }
    }

    private fun onRemoveClick(view: View) {
        searchHistory?.let { listener.onHistoryRemoved(it) }
    }

    private fun onSearchClick(view: View) {
        searchHistory?.let { listener.onHistoryAdded(it) }
    }

    fun onBind(searchHistory: SearchCommandHistory) {
        this.searchHistory = searchHistory
        binding.subtitle.apply {
            // A null or empty query hides the subtitle instead of showing a blank line.
            if (!searchHistory.query.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = searchHistory.query
            } else {
                visibility = View.GONE
            }
        }
        // An entry with no commands yields an empty string, which hides the title.
        val commandText = describeCommands(searchHistory)
        binding.title.apply {
            if (commandText.isNotEmpty()) {
                visibility = View.VISIBLE
                text = commandText
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onRecycled() {
        binding.subtitle.text = null
        binding.title.text = null
    }

    /**
     * Joins each command's description with ", "; two commands give, for example, "A : x, B : y".
     */
    private fun describeCommands(searchCommandHistory: SearchCommandHistory): CharSequence {
        return searchCommandHistory.searchCommands.joinToString(", ") {
            describeCommand(it)
        }
    }

    private fun describeCommand(searchCommand: SearchCommand): CharSequence {
        // The key's title comes from displayTitle with the holder's context, and the value from
        // convertToDisplayValue, joined by " : ".
        return "${searchCommand.key.displayTitle(context)} : ${searchCommand.convertToDisplayValue()}"
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: SearchHistoryListener,
        ): RecentSearchHolder {
            return RecentSearchHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_recent,
                    parent,
                    false
                ),
                listener = listener,
            )
        }
    }
}
