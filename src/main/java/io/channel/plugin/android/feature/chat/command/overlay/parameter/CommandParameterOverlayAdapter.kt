/*
 * Shows command parameter definitions in a RecyclerView, diffing list updates with
 * CommandParameterDiffUtil and passing a tapped item to onParameterClick. Each holder gets its
 * click listener once, when it is created, and is then re-bound to whatever item sits at its
 * position.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding

import io.channel.desk.android.domain.model.ParamDefinition

internal class CommandParameterOverlayAdapter(
    private val onParameterClick: (ParamDefinition) -> Unit
) : ListAdapter<ParamDefinition, CommandParameterOverlayItemViewHolder>(CommandParameterDiffUtil) {
    override fun onBindViewHolder(holder: CommandParameterOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandParameterOverlayItemViewHolder {
        return CommandParameterOverlayItemViewHolder(
            binding = ChViewCommandParameterOverlayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            itemView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created, so
                // a recycled holder reports its current item.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onParameterClick(getItem(position))
                }
            }
        }
    }
}
