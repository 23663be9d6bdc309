/*
 * Shows one custom holiday range as a list row and forwards taps on it to a callback. The click
 * listener is set once in init and reads whatever item bind last stored, so taps before the first
 * bind do nothing. A range that is a single day covering today shows a toast instead of invoking
 * the callback. Factory.create inflates the row layout without attaching it to the parent, which
 * the list then does itself.
 */
package app.ui.holiday

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.holiday.item.HolidayItem.CustomRangeItem
import app.holiday2.RensaRa2
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.HolderRensaRaItemBinding

class RensaRaViewHolder(
  itemView: View,
  onRensaRaItemClick: (RensaRa2) -> Unit
) : BaseViewHolder2<HolderRensaRaItemBinding>(itemView) {

  /**
   * Written only by bind and never cleared here, so after recycling a tap still acts on the last
   * bound range until bind runs again.
   */
  private var currentItem: CustomRangeItem? = null

  init {
    binding.root.setOnClickListener {
      currentItem?.let { rensaRaItem ->
        val rensaRa = rensaRaItem.rensaRa
        // Such a range is not opened; a toast is shown instead
        if (rensaRa.isSingleToday()) {
          // The message is resolved against the holder's context each time the row is tapped.
          Toast.show(
            context,
            resolveString(Defaults.rensaRa().toast().message(), context),
            Toast.ResourceIcon(ResourceIdsB.holidayToastIcon)
          )
        } else {
          onRensaRaItemClick(rensaRa)
        }
      }
    }
  }

  fun bind(item: CustomRangeItem) {
    currentItem = item

    val rensaRa = item.rensaRa
    // A single-day range shows one date; otherwise the first entry is written first and the last
    // entry after " ~ ".
    val title = if (item.rensaRa.isSingleDay()) {
      rensaRa.last().asText()
    } else {
      rensaRa.first().asText() + " ~ " + rensaRa.last().asText()
    }
    binding.item.title = title
  }

  companion object Factory {

    fun create(
      parent: ViewGroup,
      onRensaRaItemClick: (RensaRa2) -> Unit
    ): RensaRaViewHolder {
      return RensaRaViewHolder(
        itemView = LayoutInflater.from(parent.context)
          .inflate(LayoutIds.holder_holiday_range_item, parent, false),
        onRensaRaItemClick = onRensaRaItemClick
      )
    }
  }
}
