/*
 * Inflates the date row layout into a view holder and shows an EventDateItem's title as the row's
 * label.
 */
package feature.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2 as BaseViewHolder
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.ItemEventListDateBinding
import events.EventDateItem

class EventDateViewHolder(
    itemView: View
) : BaseViewHolder<ItemEventListDateBinding>(itemView) {

    companion object {
        fun create(parent: ViewGroup): EventDateViewHolder {
            // attachToRoot is false, so the view gets the parent's layout params without being
            // added to the parent here.
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.itemEventListDate,
                parent,
                false
            )
            return EventDateViewHolder(view)
        }
    }

    fun bind(eventDateItem: EventDateItem) {
        binding.label.title = eventDateItem.title
    }
}
