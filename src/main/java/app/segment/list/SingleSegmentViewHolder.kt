/*
 * Binds one segment row. bind stores the segment for the click listener that init sets once, shows
 * the segment's name as the subtitle and its count as the title, and shows the icon only when the
 * segment is selected.
 */
package app.segment.list

import android.view.View
import com.dordavel.channel.desk.android.databinding.HolderSegmentBinding
import com.dordavel.channel.desk.android.model.api.Segment
import java.util.Locale

class SingleSegmentViewHolder(
    onClickSingleSegment: (Segment) -> Unit,
    binding: HolderSegmentBinding
) : SegmentViewHolder(binding.root) {

    private var segment: Segment? = null

    init {
        binding.root.setOnClickListener {
            // Until the first bind the segment is null, and a click does nothing.
            segment?.let(onClickSingleSegment)
        }
    }

    fun bind(singleSelectableSegment: SingleSegmentItem) {
        segment = singleSelectableSegment.segment
        binding.subtitleText.text = singleSelectableSegment.segment.name
        // The count uses US comma grouping, e.g. 1500 shows as 1,500.
        binding.titleText.text = String.format(Locale.US, "%,d", singleSelectableSegment.segment.count)
        val icon = binding.icon
        if (singleSelectableSegment.isSelected) {
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
    }
}
