/*
 * Keeps the chips for the chosen managers in the order they were picked, matched by id, and tells
 * the RecyclerView the exact position that changed.
 */
package manager.selector

import android.view.ViewGroup
import app.recycler.RecyclingAdapter
import io.channel.desk.android.domain.model.Manager
import items.holder.ManagerChipViewHolder
import app.manager.list.OnManagerClickListener as ManagerClickListener

class ManagerChipAdapter(
    private val clickListener: ManagerClickListener
) : RecyclingAdapter<ManagerChipViewHolder>() {

    private val items = arrayListOf<Manager>()

    /**
     * Returns -1 when the manager's id was present and its chip was removed, or 1 when a chip was
     * appended at the end. Example: with chips [A, B], toggling A removes index 0 and returns -1.
     */
    fun toggleSelection(manager: Manager): Int {
        val index = items.indexOfFirst { it.id == manager.id }

        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
            return -1
        }

        items += manager
        notifyItemInserted(items.size - 1)

        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ManagerChipViewHolder.create(parent, clickListener)

    override fun onBindViewHolder(holder: ManagerChipViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
