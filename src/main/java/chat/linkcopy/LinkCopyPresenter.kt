/*
 * Contract for the link dialog's presenter: two link requests, plus release inherited from
 * Releasable.
 */
package chat.linkcopy

import android.content.Context
import base.Releasable

interface LinkCopyPresenter : Releasable {
    fun createDeskChatLink(context: Context, channelId: String, chatId: String, managerId: String)
    fun createFollowUpLink(context: Context, channelId: String, chatId: String)
}
