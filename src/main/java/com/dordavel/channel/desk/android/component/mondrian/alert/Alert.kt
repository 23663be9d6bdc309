/*
 * Shows a capped alert count in one badge and, when there are no positive alerts, a plain marker
 * when the unread count is positive.
 */
package com.dordavel.channel.desk.android.component.mondrian.alert

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentBezierAlertBinding
import app.extensions.isGreaterThan
import app.util2.FormatUtils2 as FormatUtils

class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseComponent<ComponentBezierAlertBinding>(context, attrs, defStyleAttr) {

    fun updateBadges(alert: Int?, unread: Int?) {
        binding.firstBorder.let { message ->
            val count = alert?.takeIf { it > 0 }
            if (count == null) {
                message.isVisible = false
            } else {
                message.isVisible = true
                binding.messageText.text = FormatUtils.formatBadgeCount(count, false, 99)
            }
        }

        // the unread marker is only shown while there are no alerts
        binding.secondBorder.run {
            isVisible = !alert.isGreaterThan(0) && unread.isGreaterThan(0)
        }
    }
}
