/*
 * Lets the list diff treat time zones with the same id as one item, and redraw that item when
 * TimeZone equality reports a change.
 */
package app.timezone

import androidx.recyclerview.widget.DiffUtil
import com.dordavel.channel.desk.android.model.api.TimeZone

internal class TimeZoneDiffCallback :
    DiffUtil.ItemCallback<TimeZone>() {
    override fun areContentsTheSame(oldItem: TimeZone, newItem: TimeZone): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TimeZone, newItem: TimeZone): Boolean {
        return oldItem.id == newItem.id
    }
}
