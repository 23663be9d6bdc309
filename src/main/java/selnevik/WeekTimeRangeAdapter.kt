/*
 * Keeps an editable list of weekly time ranges for a RecyclerView and exposes it through
 * WeekTimeRangeContract. setTimeRanges loads the list, upsertRange and removeRange edit it by item
 * key, and getTimeRanges reads back the plain WeekTimeRange values. Once loaded, the list never
 * drops below one item: empty input becomes one default range, and removing the last range is
 * refused.
 */
package selnevik

import android.view.ViewGroup
import app.extensions.listOfOne
import app.ui.shape.orDefault
import app.extensions.replaceAll
import app.holiday.item.WeekTimeRangeItem
import app.recycler.RecyclingAdapter
import app.ui.holiday.WeekTimeRangeViewHolder
import timerange.WeekTimeRangeContract
import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.model.WeekTimeRange

class WeekTimeRangeAdapter(
    onWeekTimeRangeItemClick: (WeekTimeRangeItem) -> Unit
) : RecyclingAdapter<WeekTimeRangeViewHolder>(),
    WeekTimeRangeContract {
    private val weekTimeRangeClickListener = onWeekTimeRangeItemClick

    private val timeRanges: MutableList<WeekTimeRangeItem> = mutableListOf()

    override fun onBindViewHolder(holder: WeekTimeRangeViewHolder, position: Int) {
        // A position past the end of the list binds nothing instead of throwing.
        timeRanges.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekTimeRangeViewHolder {
        return WeekTimeRangeViewHolder.create(parent, weekTimeRangeClickListener)
    }

    override fun getTimeRanges(): List<WeekTimeRange> {
        return timeRanges.map { it.timeRange }
    }

    // An empty list is replaced by a single default range
    override fun setTimeRanges(timeRanges: List<WeekTimeRange>) {
        // Each input range is rebuilt as a new item through WeekTimeRangeItem.create without a key
        // argument. For example, setTimeRanges(emptyList()) leaves one item holding
        // WeekTimeRange.newDefaultInstance(), so getItemCount returns 1.
        this.timeRanges.replaceAll(
            timeRanges
                .takeIf { it.isNotEmpty() }
                .orDefault(WeekTimeRange.newDefaultInstance().listOfOne())
                .map { WeekTimeRangeItem.create(it.dayOfWeeks, it.from, it.to) }
        )
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return timeRanges.size
    }

    // The last remaining range is never removed
    override fun removeRange(key: String) {
        if (timeRanges.size <= 1) {
            return
        }
        // An unknown key gives index -1 and leaves the list unchanged. With three ranges, removing
        // the second one's key removes index 1 and notifies only that row.
        timeRanges.indexOfFirst { it.key == key }.takeIf { it >= 0 }?.let { index ->
            timeRanges.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun upsertRange(key: String?, dayOfWeeks: Set<DayOfWeek>, from: Int?, to: Int?) {
        if (key != null) {
            // A key that no item has makes this a no-op, and nothing is appended in that case.
            timeRanges.indexOfFirst { it.key == key }.takeIf { it >= 0 }?.let { index ->
                timeRanges[index] = WeekTimeRangeItem.create(dayOfWeeks, from, to, key)
            }
        } else {
            timeRanges.add(WeekTimeRangeItem.create(dayOfWeeks, from, to))
        }
        // Drop items whose time range duplicates an earlier one
        val keySet = mutableSetOf<WeekTimeRange>()
        // The filter keeps the first item for each distinct timeRange, because Set.add returns
        // false for a value already seen. For example, adding a range equal to an existing one
        // leaves the list as it was, and editing an item to match an earlier item removes the
        // edited one.
        timeRanges.replaceAll(
            timeRanges.filter { keySet.add(it.timeRange) }
        )
        // Deduplication can shift positions, so a full refresh is used instead of a single-item
        // notification.
        notifyDataSetChanged()
    }

    /**
     * Returns the same count as getItemCount, read from the same list.
     */
    fun getRangeCount(): Int {
        return timeRanges.size
    }
}
