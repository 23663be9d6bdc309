/*
 * Lists recent search commands under a header row. Replacing the items also inserts a placeholder
 * entry that takes position 0. getItemViewType maps position 0 to the header holder and every
 * other position to RecentSearchHolder, which receives the history listener.
 */
package search.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2
import app.search.history.SearchHistoryListener
import app.search.holder.RecentSearchHeaderHolder
import app.search.holder.RecentSearchHolder
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlin.math.min

class SearchCommandHistoryAdapter(
    private val listener: SearchHistoryListener
) : SearchItemAdapter<BaseViewHolder2<out ViewBinding>, SearchCommandHistory>(SearchCommandHistory::class.java) {

    companion object {
        const val MAX_COUNT = 8
    }

    /**
     * The header holder is never bound, so the placeholder entry's fields are never shown.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2<out ViewBinding>, position: Int) {
        if (holder is RecentSearchHolder) {
            val item = this.getDiffer()[position]
            holder.onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<out ViewBinding> {
        return if (viewType == 0) {
            RecentSearchHeaderHolder.create(parent)
        } else {
            RecentSearchHolder.create(parent, listener)
        }
    }

    /**
     * The placeholder is added after replaceAll so that it survives the replacement and is counted
     * in getItemCount.
     */
    override fun replaceItems(items: List<SearchCommandHistory>) {
        super.replaceItems(items)
        // Header entry, sorted to the top
        this.getDiffer()
            .add(
                SearchCommandHistory(
                    "",
                    SearchCommandHistory.Type.Team.Chat,
                    null,
                    emptyList(),
                    Long.MAX_VALUE
                )
            )
    }

    override fun getItemCount(): Int {
        // The displayed count is capped at 20, header included. For example, 30 stored entries
        // show the header plus 19 commands.
        return min(20, getDiffer().size())
    }

    /**
     * Position 0 gives type 0, the header; position 3 gives type 1, a RecentSearchHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }
}
