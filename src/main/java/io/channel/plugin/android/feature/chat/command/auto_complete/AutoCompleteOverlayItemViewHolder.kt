/*
 * Fills one auto-complete row: the title shows the choice name, or empty text for a null name, and
 * a description line shows valueAsString only when it differs from the name.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding
import io.channel.desk.android.domain.model.Choice
import com.dordavel.channel.desk.android.model.entity.nameDesc.name

internal class AutoCompleteOverlayItemViewHolder(
    private val binding: ChViewAutoCompleteOverlayItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(choice: Choice) {
        with(binding) {
            this.chTextAutoCompleteOverlayItemTitle.text = choice.name.orEmpty()
        }
        with(binding.chTextAutoCompleteOverlayItemDescription) item@ {
            // When name equals valueAsString, for example both "red", the description is hidden
            // and the early return leaves its old text in place.
            if (choice.name == choice.valueAsString) {
                this@item.visibility = View.GONE
                return
            } else {
                this@item.visibility = View.VISIBLE
            }
            this@item.text = choice.valueAsString
        }
    }

}
