/*
 * Renders the lounge home's channel header in one of two layouts: a default layout with the
 * channel avatar and name, or an empty-cover-area layout with the name tinted by a theme color.
 * Selector callbacks registered on attach store the latest header type and operation-time button
 * state in fields, then call resolveTheme, which redraws from both fields. Operation hours go to
 * the buttons of both layouts, so either layout is ready when the type changes.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChannelNameBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.plugin.android.selector.bindChannelNameViewType
import io.channel.plugin.android.selector.bindDefaultChannelOperationTimes
import io.channel.plugin.android.selector.bindOperationTimeViewState
import io.channel.plugin.android.view.button.OperationTimeView

class ChannelNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelNameBinding>(context, attrs, defStyleAttr) {

    /**
     * Chooses which layout resolveTheme shows: Default uses the avatar and the profile name, and
     * EmptyCoverArea uses a plain name with a fixed theme color.
     */
    sealed class Type {
        data class Default(val channelProfile: ProfileEntity?, val channelName: String? = null) : Type()
        class EmptyCoverArea(
            val channelName: String,
            val themeColor: Color,
        ) : Type()
    }

    /**
     * Pairs each text color with the matching operation-time button color type, so the name and
     * the button in the empty-cover-area layout always take the same tone.
     */
    enum class Color(
        val textColorSpec: ColorSpec,
        val operationTimeViewColorType: OperationTimeView.ColorType
    ) {
        AbsoluteBlack(
            ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
            OperationTimeView.ColorType.AbsoluteBlack
        ),
        AbsoluteWhite(
            ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            OperationTimeView.ColorType.AbsoluteWhite
        )
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Kept in a field so resolveTheme can apply it again when only the type changes.
     */
    private var operationTimeViewState: OperationTimeView.State =
        OperationTimeView.State.ShowingOperationTime

    companion object {
        /**
         * Placeholder shown until the type selector delivers a value; its null name makes the
         * header show the unknown-name text.
         */
        private val DefaultType = Type.Default(channelProfile = null)
    }

    private var type: Type = DefaultType

    /**
     * Redraws the header from type and operationTimeViewState; each branch shows one layout and
     * hides the other, so exactly one is visible.
     */
    private fun resolveTheme() {
        when (val currentType = type) {
            is Type.Default -> {
                binding.chLayoutDefaultType.isVisible = true
                binding.chLayoutEmptyCoverAreaType.isVisible = false

                binding.chAvatarDefaultTypeChannelProfile.set(currentType.channelProfile)
                // A null profile or a null name falls back to the localized unknown-name text.
                binding.chTextDefaultTypeChannelName.text =
                    currentType.channelName ?: ResUtils.getUnknown(context)

                binding.chButtonDefaultTypeShowOperationTime.colorType =
                    OperationTimeView.ColorType.Semantic
                binding.chButtonDefaultTypeShowOperationTime.state = operationTimeViewState
            }

            is Type.EmptyCoverArea -> {
                binding.chLayoutDefaultType.isVisible = false
                binding.chLayoutEmptyCoverAreaType.isVisible = true

                binding.chTextEmptyCoverAreaTypeChannelName.setTextColor(
                    currentType.themeColor.textColorSpec
                )
                binding.chTextEmptyCoverAreaTypeChannelName.text = currentType.channelName

                binding.chButtonEmptyCoverAreaTypeShowOperationTime.colorType =
                    currentType.themeColor.operationTimeViewColorType
                binding.chButtonEmptyCoverAreaTypeShowOperationTime.state = operationTimeViewState
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each callback stores its value and then calls resolveTheme, so the header is right
        // whichever selector fires first.
        bindOperationTimeViewState {
            operationTimeViewState = it
            resolveTheme()
        }.bind(this)
        bindChannelNameViewType {
            type = it
            resolveTheme()
        }.bind(this)
        // Hours go to both buttons whatever layout is visible, so switching type needs no reload.
        bindDefaultChannelOperationTimes { timeZone, operationTimes, holidayRanges ->
            binding.chButtonDefaultTypeShowOperationTime.setOperationTimes(
                timeZone = timeZone,
                operationTimes = operationTimes,
                holidayRanges = holidayRanges
            )
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.setOperationTimes(
                timeZone = timeZone,
                operationTimes = operationTimes,
                holidayRanges = holidayRanges
            )
        }.bind(this)

        // Draws from the current field values on attach, without relying on any callback having
        // fired yet.
        resolveTheme()
    }

    /**
     * Inflates the layout and attaches it to this view.
     */
    override fun initBinding(): ChViewChannelNameBinding =
        ChViewChannelNameBinding.inflate(LayoutInflater.from(context), this, true)
}
