/*
 * Flattens pages of events into one list and inserts a date header item before the first event of
 * each new day. The list is served with two view types: 0 for headers and 1 for events.
 * lastCreatedAt carries over between calls, so a page that continues the previous day adds no new
 * header, and reset clears both the list and that date. The listener receives the adapter position
 * of a focused event or a tapped row.
 */
package eventlist

import android.view.ViewGroup
import app.focus.EventListView
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.custom.view.stickyheaders.StickyHeaderProvider
import events.EventDateItem
import events.EventItem
import feature.eventlist.EventDateViewHolder
import feature.eventlist.EventViewHolder

class EventAdapter(private val listener: (Int) -> Unit) :
    RecyclingAdapter<BaseViewHolder2<*>>(),
    StickyHeaderProvider,
    EventListView {

    companion object

    /**
     * Holds only EventDateItem and EventItem entries; the view type and the bind branch both
     * depend on the runtime class.
     */
    private var items = ArrayList<Any>()

    /**
     * createdAt of the event that produced the latest header; cleared by reset.
     */
    private var lastCreatedAt: Long? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is EventDateItem -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<*> {
        return when (viewType) {
            0 -> EventDateViewHolder.create(parent)
            else -> EventViewHolder.create(parent) { index ->
                notifyItemChanged(index)
                // The row is redrawn before the listener receives its index.
                listener(index)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<*>, position: Int) {
        when (val item = items[position]) {
            is EventDateItem -> (holder as EventDateViewHolder).bind(item)
            is EventItem -> (holder as EventViewHolder).bind(item)
        }
    }

    override fun reset() {
        items.clear()
        lastCreatedAt = null
        notifyDataSetChanged()
    }

    override fun showEventItems(eventItems: List<EventItem>?, focus: String?) {
        // Remembered so that only the newly appended range is announced.
        val previousSize = itemCount

        var focusIndex = -1
        eventItems?.forEach {
            // A date header is inserted whenever the day changes
            if (it.event.createdAt != null && !TimeUtils2.isSameDate(lastCreatedAt, it.event.createdAt)) {
                lastCreatedAt = it.event.createdAt
                items.add(
                    EventDateItem(
                        TimeUtils2.format(lastCreatedAt, formatType = DateFormatType.IsoOptionalYear)
                    )
                )
            }
            if (focus.equals(it.event.id)) {
                // Read before the event is added, so it is the event's own position. For example,
                // with 2 items and a new header, focusIndex becomes 3.
                focusIndex = items.size
                it.isFocused = true
            }
            items.add(it)
        }

        // Null or empty input adds nothing and sends no notification.
        if (itemCount > previousSize) {
            notifyItemRangeInserted(previousSize, itemCount - previousSize)
        }

        if (focusIndex > -1) {
            listener(focusIndex)
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Header rows are exactly the rows with view type 0.
        return getItemViewType(position) == 0
    }
}
