/*
 * Holds the segment-select row, which shows a count above a label. Tapping anywhere on the row
 * runs the optional callback; without one, the tap does nothing.
 */
package app.contact.list

import android.view.View
import app.count.CountableImpl
import app.count.SegmentHolder
import app.extensions.translate
import app.recycler.BaseViewHolder2 as BaseViewHolder
import com.dordavel.channel.desk.android.databinding.HolderContactSegmentSelectBinding
import java.util.Locale

class SegmentSelectViewHolder(
  binding: HolderContactSegmentSelectBinding,
  onClickSegmentSelect: (() -> Unit)?
) : BaseViewHolder<HolderContactSegmentSelectBinding>(binding.root) {

  init {
    binding.root.setOnClickListener {
      invokeCallback(onClickSegmentSelect, it)
    }
  }

  private fun invokeCallback(callback: (() -> Unit)?, view: View) {
    when (callback) {
      null -> return
      else -> callback()
    }
  }

  /**
   * Counts are formatted with US grouping whatever the device locale, so 1234567 shows as
   * "1,234,567".
   */
  fun bind(segmentSelectContactItem: SegmentSelectItem) {
    val item = segmentSelectContactItem.segment
    // A segment shows its own name and count, while a CountableImpl shows the translated
    // all-contacts label with its total. Any other Countable leaves both texts as they were.
    when (item) {
      is SegmentHolder -> {
        binding.run {
          secondText.text = item.segment.name
          firstText.text = String.format(Locale.US, "%,d", item.segment.count)
        }
      }
      is CountableImpl -> {
        binding.run {
          secondText.text = translate("contact.segments.header.default_all", context)
          firstText.text = String.format(Locale.US, "%,d", item.count)
        }
      }
    }
  }
}
