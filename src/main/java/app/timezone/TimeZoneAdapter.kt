/*
 * Shows time zones in a recycling list, marks the one whose id equals the fixed selected id, and
 * reports row clicks through the given callback.
 */
package app.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.Function1 as OneArgFunction
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderTimeZoneSelectorBinding
import com.dordavel.channel.desk.android.model.api.TimeZone

class TimeZoneAdapter(
    private val selectedTimeZoneId : String,
    private val onTimeZoneClick : OneArgFunction<in TimeZone, Unit>
) : ListRecyclingAdapter<TimeZone, TimeZoneViewHolder>(TimeZoneDiffCallback()) {

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        val item = getItem(position)
        // Selection is worked out on every bind by comparing ids, and the selected id never
        // changes for this adapter.
        val selected = item.id == selectedTimeZoneId
        holder.bind(item, selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        return TimeZoneViewHolder(
            HolderTimeZoneSelectorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).root
        ).apply {
            // The listener is set once per holder and looks up the item at click time through
            // bindingAdapterPosition, so a recycled holder reports the row it shows now.
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onTimeZoneClick.invoke(getItem(position))
            }
        }
    }
}
