/*
 * Renders commands as rows and passes a tapped row's command to the callback given to the
 * constructor. Rows are diffed with CommandDiffUtil and filled by the holder's bind method.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.desk.android.domain.model.Command

internal class CommandOverlayAdapter(
    private val onCommandClick: (Command) -> Unit
) : BaseListAdapter<Command, CommandOverlayItemViewHolder>(CommandDiffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandOverlayItemViewHolder {
        val binding = ChViewCommandOverlayItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = CommandOverlayItemViewHolder(binding)
        // The listener is set once per holder and reads adapterPosition at click time, so it
        // reports the item the row currently shows, not the first one bound.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onCommandClick.invoke(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: CommandOverlayItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
