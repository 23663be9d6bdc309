/*
 * Pairs a built intent with the context that launches it; startWithMessage puts the messageId
 * extra before calling startActivity.
 */
package email.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class EmailLaunchRequest(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun startWithMessage(messageId: String) {
        putMessageId(messageId)
        context.startActivity(intent)
    }

    private fun putMessageId(messageId: String) {
        intent.putExtra("messageId", messageId)
    }
}
