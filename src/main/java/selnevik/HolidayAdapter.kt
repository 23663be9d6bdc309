/*
 * Shows a mixed list of holidays in one RecyclerView, where national holidays and custom date
 * ranges each get their own view holder and click callback. getItemViewType maps each item to 0 or
 * 1, onCreateViewHolder builds the matching holder from that number, and onBindViewHolder casts
 * the holder back by the item's type, so the three must agree. List updates are diffed by key for
 * identity and by equality for content.
 */
package selnevik

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding as ItemBinding
import app.holiday.item.HolidayItem
import app.holiday2.RensaRa2
import app.recycler.BaseViewHolder2
import app.recycler.ListRecyclingAdapter
import app.ui.holiday.RensaRaViewHolder
import app.ui.holiday.NationalHolidayViewHolder

class HolidayAdapter(
    onRensaRaItemClick: (RensaRa2) -> Unit,
    onNationalHolidayItemClick: (HolidayItem.NationalItem) -> Unit
) : ListRecyclingAdapter<HolidayItem, BaseViewHolder2<out ItemBinding>>(HolidayDiffCallback()) {

    private val rensaRaClickListener = onRensaRaItemClick
    private val nationalHolidayClickListener = onNationalHolidayItemClick

    private class HolidayDiffCallback : DiffUtil.ItemCallback<HolidayItem>() {
        override fun areItemsTheSame(oldItem: HolidayItem, newItem: HolidayItem): Boolean {
            // Items with the same key count as one row that changed or moved, not as a removal
            // plus an insert.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: HolidayItem, newItem: HolidayItem): Boolean {
            // With equal keys but unequal items, the row is rebound in place.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<out ItemBinding>, position: Int) {
        val item = getItem(position)
        // The casts hold only because getItemViewType gave this position the matching holder. A
        // new item type needs a case in all three overrides.
        when (item) {
            is HolidayItem.NationalItem -> {
                (holder as NationalHolidayViewHolder).bind(item)
            }
            is HolidayItem.CustomRangeItem -> {
                (holder as RensaRaViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<out ItemBinding> {
        // Any view type other than 0 yields a range holder.
        return if (viewType == 0) {
            NationalHolidayViewHolder.create(parent, nationalHolidayClickListener)
        } else {
            RensaRaViewHolder.create(parent, rensaRaClickListener)
        }
    }

    // 0 for national holidays, 1 for custom ranges
    override fun getItemViewType(position: Int): Int {
        // This when is an expression, so it must be exhaustive, and a new HolidayItem subtype
        // stops compilation here until it is mapped.
        return when (getItem(position)) {
            is HolidayItem.NationalItem -> 0
            is HolidayItem.CustomRangeItem -> 1
        }
    }
}
