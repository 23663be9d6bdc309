/*
 * Inflates the header row of the recent-search list. The holder binds nothing and keeps no state,
 * so create is its only entry point. The view is inflated against the parent for layout params but
 * not attached, which leaves attaching to the RecyclerView.
 */
package app.search.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.databinding.ItemSearchRecentHeaderBinding

class RecentSearchHeaderHolder(itemView: View) : BaseViewHolder2<ItemSearchRecentHeaderBinding>(itemView) {
    companion object {
        fun create(
            parent: ViewGroup,
        ): RecentSearchHeaderHolder {
            return RecentSearchHeaderHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_recent_header,
                    parent,
                    false
                )
            )
        }
    }
}
