/*
 * Shows one event row: a title, an optional creation time and an expandable list of key-value
 * property views. bind stores the item and rebuilds the row. A click on the content area flips the
 * item's isExpanded flag and reports the adapter position to the listener. The expansion state
 * lives on the EventItem rather than in the holder, so the next bind reads it back from the item.
 */
package feature.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseViewHolder2 as BaseViewHolder
import app.res.LayoutIds
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.component.mondrian.key_value.KeyValueItem
import com.dordavel.channel.desk.android.databinding.ItemEventListEventBinding
import events.EventItem
import events.EventProperty

class EventViewHolder(
    itemView: View,
    private val listener: (Int) -> Unit
) : BaseViewHolder<ItemEventListEventBinding>(itemView), View.OnClickListener {

    companion object {
        fun create(
            parent: ViewGroup,
            callback: (Int) -> Unit
        ): EventViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.itemEventListEvent,
                parent,
                false
            )
            return EventViewHolder(view, callback)
        }
    }

    /**
     * The item last bound. onRecycled clears it, so clicks on a recycled holder toggle nothing.
     */
    private var currentEvent: EventItem? = null

    private fun bindProperty(property: EventProperty) {
        val itemView = KeyValueItem(context).apply {
            key = property.key
            // A null value is passed on as a null string, not as the text "null".
            setValue(property.value?.toString(), enableLinkify = true)
        }
        binding.actionLayout.addView(itemView)
    }

    private fun refreshProperties() {
        // Clears earlier property views first, because holders are reused and addView would
        // otherwise stack rows from previous items.
        binding.actionLayout.removeAllViews()
        if (currentEvent?.isExpanded == true) {
            binding.actionLayout.isVisible = true
            currentEvent?.properties?.forEach {
                bindProperty(it)
            }
        } else {
            binding.actionLayout.isVisible = false
        }
    }

    fun bind(eventItem: EventItem) {
        currentEvent = eventItem
        binding.titleView.text = eventItem.title
        binding.timeView.apply {
            val createdAt = eventItem.event.createdAt
            if (createdAt == null) {
                isVisible = false
            } else {
                isVisible = true
                // A null createdAt hides the view instead of formatting it.
                text = TimeUtils2.formatDateTime(createdAt.toLong())
            }
        }
        binding.iconView.isSelected = eventItem.isExpanded
        binding.contentLayout.setOnClickListener(this@EventViewHolder)
        // Runs after currentEvent is set, so the property views follow the new item's isExpanded
        // flag.
        refreshProperties()
    }

    override fun onClick(v: View) {
        val list = listener
        currentEvent?.let {
            // Only the item changes here. The holder's views are left as they are until something
            // calls bind again.
            it.isExpanded = !it.isExpanded
        }
        // NO_POSITION is -1 when the holder has no valid adapter position, and the listener is
        // skipped in that case.
        this.adapterPosition.takeIf { it > RecyclerView.NO_POSITION }?.let {
            list.invoke(it)
        }
    }

    override fun onRecycled() {
        currentEvent = null
    }
}
