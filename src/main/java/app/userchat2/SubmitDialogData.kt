/*
 * Carries the fields a submit dialog needs for one message; isLoading defaults to false, so a new
 * instance starts idle.
 */
package app.userchat2

import io.channel.desk.android.domain.enumerate.SubmitKey
import io.channel.desk.android.domain.enumerate.SubmitType

data class SubmitDialogData(
        val buttonTitle: String,
        val messageId: String,
        val key: SubmitKey,
        val submitType: SubmitType,
        val isLoading: Boolean = false
)
