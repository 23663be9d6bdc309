/*
 * Shows one national holiday as a list row and hands the tapped item to a callback. bind stores
 * the item and fills the title by formatting a localized template with the item's display name.
 * The click listener set in init reads that stored item, so a tap before bind does nothing.
 * Factory.create inflates the layout without attaching it to the parent.
 */
package app.ui.holiday

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.holiday.item.HolidayItem.NationalItem
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.databinding.HolderNationalHolidayItemBinding

class NationalHolidayViewHolder(
  itemView: View,
  onNationalHolidayItemClick: (NationalItem) -> Unit
) : BaseViewHolder2<HolderNationalHolidayItemBinding>(itemView) {

  private var currentItem: NationalItem? = null

  init {
    binding.root.setOnClickListener {
      currentItem?.let { item ->
        onNationalHolidayItemClick(item)
      }
    }
  }

  fun bind(item: NationalItem) {
    currentItem = item
    // String.format puts the display name into the template's first specifier; a template with
    // more than one specifier would throw, since only one argument is given.
    binding.actionItem.title =
      resolveString(Defaults.nationalHoliday().list().item().title().template(), context)
        .format(item.displayName)
  }

  companion object Factory {

    fun create(
      parent: ViewGroup,
      onNationalHolidayItemClick: (NationalItem) -> Unit
    ): NationalHolidayViewHolder {
      return NationalHolidayViewHolder(
        itemView = LayoutInflater.from(parent.context)
          .inflate(LayoutIds.holderNationalHolidayItem, parent, false),
        onNationalHolidayItemClick = onNationalHolidayItemClick
      )
    }
  }
}
