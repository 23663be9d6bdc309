package io.channel.plugin.android.feature.chat.command.overlay.command_list

import androidx.recyclerview.widget.DiffUtil
import io.channel.desk.android.domain.model.Command

/**
 * Lets the list adapter match commands by id and redraw a row only when == finds the two differ,
 * so an edited command with the same id updates in place.
 */
internal val CommandDiffUtil = object : DiffUtil.ItemCallback<Command>() {
    override fun areItemsTheSame(oldItem: Command, newItem: Command): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Command, newItem: Command): Boolean {
        return oldItem == newItem
    }
}
