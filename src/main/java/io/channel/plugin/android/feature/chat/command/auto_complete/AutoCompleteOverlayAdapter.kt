/*
 * Shows auto-complete Choices in a RecyclerView list, diffing updates with
 * AutoCompleteOverlayDiffUtil and filling each row through AutoCompleteOverlayItemViewHolder;
 * tapping a row hands its Choice to onAutoCompleteClick.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding
import io.channel.desk.android.domain.model.Choice

internal class AutoCompleteOverlayAdapter(
    private val onAutoCompleteClick: (Choice) -> Unit
): ListAdapter<Choice, AutoCompleteOverlayItemViewHolder>(AutoCompleteOverlayDiffUtil()) {

    override fun onBindViewHolder(holder: AutoCompleteOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AutoCompleteOverlayItemViewHolder {
        val binding = ChViewAutoCompleteOverlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The click listener is attached once, when the holder is created, rather than on every
        // bind.
        return AutoCompleteOverlayItemViewHolder(binding).apply {
            itemView.setOnClickListener {
                // The position is read at click time, so a recycled holder reports the item it
                // shows now, not the one it was created for.
                this.adapterPosition
                    .takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) }
                    ?.also(onAutoCompleteClick)
            }
        }
    }

}
