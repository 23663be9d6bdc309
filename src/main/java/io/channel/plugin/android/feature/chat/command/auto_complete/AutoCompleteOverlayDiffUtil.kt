/*
 * Two Choices count as the same row when their defaultName matches, and their row is redrawn only
 * when the Choices are not equal.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import androidx.recyclerview.widget.DiffUtil
import io.channel.desk.android.domain.model.Choice

internal class AutoCompleteOverlayDiffUtil : DiffUtil.ItemCallback<Choice>() {

    override fun areContentsTheSame(oldItem: Choice, newItem: Choice): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Choice, newItem: Choice): Boolean {
        return oldItem.defaultName == newItem.defaultName
    }

}
