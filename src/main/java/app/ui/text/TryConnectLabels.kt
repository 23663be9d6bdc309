/*
 * Pairs the try-connect call text with a QueueErrorMessages group held as tryConnectCallFailed.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class TryConnectLabels(
    val tryConnectCall: TextRes = TextRes(R.string.ui_common_try_connect_call),
    val tryConnectCallFailed: QueueErrorMessages = QueueErrorMessages()
)
