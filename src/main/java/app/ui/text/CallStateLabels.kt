/*
 * Groups call-state label texts with defaults, and the waiting entry nests an InboundOutbound
 * group in place of a single text.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class CallStateLabels(
    val active: TextRes = TextRes(R.string.ui_common_call_active),
    val end: TextRes = TextRes(R.string.ui_common_call_end),
    val missed: TextRes = TextRes(R.string.ui_common_call_missed),
    val waiting: InboundOutbound = InboundOutbound()
)
