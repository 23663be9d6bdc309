/*
 * Shows one weekly time range as a list row: the title lists its days and the description its
 * start and end times. Taps pass the stored item to a callback set up in init. Unlike the other
 * holiday holders, this one clears the stored item in onRecycled, so a recycled row ignores taps
 * until bind runs again.
 */
package app.ui.holiday

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.holiday.item.WeekTimeRangeItem
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.databinding.HolderWeekTimeRangeItemBinding
import com.dordavel.channel.desk.android.enumerate.dayOfWeekMinifyTranslation

class WeekTimeRangeViewHolder(
  itemView: View,
  onWeekTimeRangeItemClick: (WeekTimeRangeItem) -> Unit
) : BaseViewHolder2<HolderWeekTimeRangeItemBinding>(itemView) {

  private var currentItem: WeekTimeRangeItem? = null

  init {
    binding.root.setOnClickListener {
      currentItem?.let { item ->
        onWeekTimeRangeItemClick(item)
      }
    }
  }

  override fun onRecycled() {
    // Cleared before the base cleanup so no tap can reach the callback with a stale item.
    currentItem = null
    super.onRecycled()
  }

  fun bind(item: WeekTimeRangeItem) {
    currentItem = item

    // Sorting by index gives a fixed day order whatever order dayOfWeeks holds, then each day
    // becomes its short translated name, joined by ", ".
    binding.actionItem.title = item.timeRange.dayOfWeeks
      .toList()
      .sortedBy { it.index }
      .joinToString(", ") { it.dayOfWeekMinifyTranslation }

    // from and to are formatted as minutes of the day and shown as "start - end".
    binding.actionItem.description = "%s - %s".format(
      TimeUtils2.formatMinutesOfDay(item.timeRange.from),
      TimeUtils2.formatMinutesOfDay(item.timeRange.to)
    )
  }

  companion object Factory {

    fun create(
      parent: ViewGroup,
      onWeekTimeRangeItemClick: (WeekTimeRangeItem) -> Unit
    ): WeekTimeRangeViewHolder {
      return WeekTimeRangeViewHolder(
        itemView = LayoutInflater.from(parent.context)
          .inflate(LayoutIds.holderWeekTimeRangeItem, parent, false),
        onWeekTimeRangeItemClick = onWeekTimeRangeItemClick
      )
    }
  }
}
