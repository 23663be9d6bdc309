/*
 * Binds one parameter definition to its overlay item. An icon shows whether the parameter is
 * required, and a text view shows its name. Both branches set the drawable and the tint on every
 * bind, so a recycled holder never keeps the icon of the item it showed before.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding

import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.desk.android.domain.model.ParamDefinition
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.plugin.android.model.color.ColorSpec

internal class CommandParameterOverlayItemViewHolder(
    binding: ChViewCommandParameterOverlayItemBinding
) : BaseViewHolder<ChViewCommandParameterOverlayItemBinding>(binding) {

    fun bind(parameterDefinition: ParamDefinition) {
        when {
            // A required parameter gets a small asterisk tinted with ch_bgtxt_orange_normal. Any
            // other parameter falls to the else branch and gets a bold plus tinted with
            // ch_txt_black_dark.
            parameterDefinition.required -> {
                binding.chImageCommandParameterOverlayItemRequirement.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ch_icon_asterisk_small
                    )
                )
                binding.chImageCommandParameterOverlayItemRequirement.setTint(
                    ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal)
                )
            }

            else -> {
                binding.chImageCommandParameterOverlayItemRequirement.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ch_icon_plus_bold
                    )
                )
                binding.chImageCommandParameterOverlayItemRequirement.setTint(
                    ColorSpec.Semantic(R.color.ch_txt_black_dark)
                )
            }
        }

        // The name is set after the when block, so it is applied in both cases.
        binding.chImageCommandParameterOverlayItemName.setText(parameterDefinition.name)
    }
}
