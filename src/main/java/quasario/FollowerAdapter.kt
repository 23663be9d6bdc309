/*
 * Adapter for the follower list, holding two row kinds: section headers and follower rows.
 * setItems first updates the selected-tag strip through the section listener, then submits the new
 * list for diffing and calls the caller's callback once the list is committed. Rows are matched by
 * section key or follower id. Because contents never compare equal, every kept row is rebound.
 */
package quasario

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import followercontract.FollowerListView
import app.followers.SelectFollowersHeaderHolder
import app.followers.SelectFollowersManagerHolder
import followerlistener.FollowerClickListener
import followerlistener.SectionListener
import app.followers.FollowerItem
import app.followers.ListItem
import app.followers.SectionItem
import app.recycler.BaseViewHolder2
import app.recycler.ListRecyclingAdapter

class FollowerAdapter(private val sectionListener: SectionListener, private val clickListener: FollowerClickListener) :
    ListRecyclingAdapter<ListItem, BaseViewHolder2<*>>(FollowerDiffCallback()), FollowerListView {

    override fun setItems(
        items: List<ListItem>,
        selectedItems: List<FollowerItem>,
        commitCallback: () -> Unit,
    ) {
        // Runs before submitList, so the tags reflect the new selection even while the list diff
        // is still pending.
        sectionListener.showFollowers(selectedItems)
        // The callback fires only after the new list is committed, so the caller can rely on the
        // adapter's contents at that point.
        submitList(items) { commitCallback() }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<*>, position: Int) {
        val item = getItem(position)
        // A holder of the wrong type is skipped silently, because the safe casts yield null.
        when (item) {
            is SectionItem -> {
                (holder as? SelectFollowersHeaderHolder)?.bind(item)
            }

            is FollowerItem -> {
                (holder as? SelectFollowersManagerHolder)?.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<*> {
        return when (viewType) {
            // View type 0 matches SectionItem in getItemViewType; any other type becomes a
            // follower row that reports clicks to clickListener.
            0 -> SelectFollowersHeaderHolder.create(parent)
            else -> SelectFollowersManagerHolder.create(parent, clickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SectionItem -> 0
            is FollowerItem -> 1
        }
    }

    private class FollowerDiffCallback : DiffUtil.ItemCallback<ListItem>() {

        /**
         * A section and a follower are never the same item, even if a key happens to equal an id.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = when {
            oldItem is SectionItem && newItem is SectionItem -> oldItem.key == newItem.key

            oldItem is FollowerItem && newItem is FollowerItem -> oldItem.id == newItem.id

            else -> false
        }

        // Contents are never treated as equal, so every item gets rebound
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = false
    }
}
