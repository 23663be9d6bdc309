/*
 * Draws one time zone row: its id followed by the UTC offset, plus a check image that appears only
 * on the selected row.
 */
package app.timezone

import android.view.View
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.databinding.HolderTimeZoneSelectorBinding
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.model.api.utcOffset

class TimeZoneViewHolder(itemView: View) : BaseViewHolder2<HolderTimeZoneSelectorBinding>(itemView) {
    fun bind(item : TimeZone, selected : Boolean) {
        binding.textView.text = "${item.id} (UTC ${item.utcOffset})"
        binding.imageView.apply {
            // GONE rather than INVISIBLE, so an unselected row keeps no space for the image.
            visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
