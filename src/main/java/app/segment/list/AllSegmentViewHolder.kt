/*
 * Binds the all-segments row. The subtitle is a fixed translated label set once at creation. Each
 * bind stores the item's count for the click callback, shows the icon only when the item is
 * selected, and prints the count as the title.
 */
package app.segment.list

import android.view.View
import app.extensions.orDefault
import app.extensions.translate
import com.dordavel.channel.desk.android.databinding.HolderSegmentBinding
import java.util.Locale

class AllSegmentViewHolder(
    onClickAll: (Int) -> Unit,
    binding: HolderSegmentBinding
) : SegmentViewHolder(binding.root) {

    private var selectedCount: Int? = null

    init {
        binding.root.setOnClickListener {
            // Before the first bind the stored count is null, so a click passes 0.
            onClickAll(selectedCount.orDefault(0))
        }
        binding.subtitleText.text = "contact.segments.header.default_all".translate(context)
    }

    fun bind(allSelectableSegment: AllSegmentItem) {
        this.selectedCount = allSelectableSegment.count
        val icon = binding.icon
        if (allSelectableSegment.isSelected) {
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
        // %,d with Locale.US groups thousands with commas, e.g. 12345 becomes 12,345.
        binding.titleText.text = String.format(Locale.US, "%,d", allSelectableSegment.count)
    }
}
