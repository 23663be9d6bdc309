/*
 * Shows a participants list whose first row is a fixed add-participant row, followed by
 * participant rows kept in a SortedList. The SortedList's callback receives this adapter and the
 * header count, so its change notifications can be placed after the header. The presenter pushes
 * new data through showItems. Binding maps each adapter position back to a list index by
 * subtracting the header count.
 */
package app.participants

import android.view.ViewGroup
import androidx.recyclerview.widget.SortedList
import app.manager.list.ChannelManagerViewHolder
import app.manager.list.HeaderOffsetCallback
import app.manager.list.ManagerOnlineItem
import app.manager.list.OnManagerClickListener
import app.participants.add.ParticipantsAddViewHolder
import listeners.ParticipantsNavigationListener as OnAddClickListener
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import managerlist.ItemListContract
import androidx.viewbinding.ViewBinding

internal class ManagerListAdapter(
    private val addClickListener: OnAddClickListener,
    private val managerClickListener: OnManagerClickListener,
) : RecyclingAdapter<BaseViewHolder2<out ViewBinding>>(), ItemListContract {
    companion object {
        // Header rows shown before the participants; position 0 is the add row
        private val headerItems = listOf(0)
    }

    /** 대화방 참여자 목록 **/
    private val managerAdapter = SortedList(ManagerOnlineItem::class.java, HeaderOffsetCallback(this, headerItems.size))

    init {
        notifyItemInserted(0)
    }

    /**
     * Header rows plus participants, so an empty participant list still yields one row, the add
     * row.
     */
    override fun getItemCount() = headerItems.size + managerAdapter.size()

    /**
     * Counts participants only, leaving out the header row.
     */
    override fun getItemCount2(): Int = managerAdapter.size()

    // 0: add participants row, 1: participant row
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onBindViewHolder(holder: BaseViewHolder2<out ViewBinding>, position: Int) {
        if (position != 0) {
            (holder as? ChannelManagerViewHolder)?.bind(managerAdapter[position - headerItems.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<out ViewBinding> {
        return when (viewType) {
            0 -> ParticipantsAddViewHolder.create(parent, addClickListener)
            else -> ChannelManagerViewHolder.create(parent, managerClickListener)
        }
    }

    override fun showItems(items: List<ManagerOnlineItem>) {
        // replaceAll lets SortedList work out the inserts, removals and moves between the old and
        // new contents.
        managerAdapter.replaceAll(items)
    }
}
