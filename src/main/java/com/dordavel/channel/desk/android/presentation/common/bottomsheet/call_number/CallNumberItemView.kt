/*
 * Shows one call number as text inside a bound view component; callers build the view, then push
 * the number in through setCallNumber.
 */
package com.dordavel.channel.desk.android.presentation.common.bottomsheet.call_number

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewCallNumberItemBinding

class CallNumberItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewCallNumberItemBinding>(context, attrs, defStyleAttr) {

    /**
     * Replaces the number text on every call; an empty string leaves the row blank.
     */
    fun setCallNumber(callNumber: String) {
        binding.numberText.text = callNumber
    }
}
