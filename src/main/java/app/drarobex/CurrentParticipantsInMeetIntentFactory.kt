/*
 * Builds the CurrentParticipantsInMeetActivity intent with channelId, managerId, chatType and
 * chatId, the four extras that its extras reader requires. It wraps the intent in a launcher that
 * adds meetId before starting.
 */
package app.drarobex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetActivity
import io.channel.desk.android.domain.enumerate.ChatType

object CurrentParticipantsInMeetIntentFactory {

    fun newLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ) = CurrentParticipantsInMeetLauncher(
        context = context,
        intent = buildIntent(context, channelId, managerId, chatType, chatId)
    )

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): Intent {
        val intent = Intent(context, CurrentParticipantsInMeetActivity::class.java)
        // Interceptors see the intent before any extra is put, and the four extras added
        // afterwards replace any values they set under the same keys.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        // chatType is stored as a Serializable, which the reader takes back out with
        // getSerializableExtra.
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
