/*
 * The lounge header's operation-time button: the operation-time label with the channel's time
 * zone, tinted after its colour type (the theme's text colour, or an absolute black or white over
 * a cover image). It shows while its state is ShowingOperationTime and the channel has operation
 * times to show.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.WeekTimeRange
import io.channel.plugin.android.model.color.ColorSpec

class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChTextView(context, attrs, defStyleAttr) {

    enum class ColorType(val colorSpec: ColorSpec) {
        Semantic(ColorSpec.Semantic(R.color.ch_txt_black_dark)),
        AbsoluteBlack(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)),
        AbsoluteWhite(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)),
    }

    enum class State {
        ShowingOperationTime,
        Hidden,
    }

    private var hasOperationTimes = false

    var colorType: ColorType = ColorType.Semantic
        set(value) {
            field = value
            setTextColor(value.colorSpec)
        }

    var state: State = State.ShowingOperationTime
        set(value) {
            field = value
            resolveVisibility()
        }

    init {
        resolveVisibility()
    }

    fun setOperationTimes(
        timeZone: String?,
        operationTimes: List<WeekTimeRange>,
        holidayRanges: List<ChannelHoliday.Custom>,
    ) {
        hasOperationTimes = operationTimes.isNotEmpty() || holidayRanges.isNotEmpty()
        val label = ResUtils.getString(context, "ch.operation_time")
        text = if (timeZone.isNullOrEmpty()) label else "$label ($timeZone)"
        resolveVisibility()
    }

    private fun resolveVisibility() {
        isVisible = state == State.ShowingOperationTime && hasOperationTimes
    }
}
