/*
 * Tells ListAdapter how to diff parameter definitions. Two items with the same id are the same
 * row, and that row is rebound only when the items are not equal.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.recyclerview.widget.DiffUtil

import io.channel.desk.android.domain.model.ParamDefinition

internal val CommandParameterDiffUtil = object : DiffUtil.ItemCallback<ParamDefinition>() {
    override fun areItemsTheSame(
        oldItem: ParamDefinition,
        newItem: ParamDefinition
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: ParamDefinition,
        newItem: ParamDefinition
    ): Boolean = oldItem == newItem
}
