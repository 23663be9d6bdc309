/*
 * Presenter-to-view callbacks: progress visibility, and failed updates that name the field and the
 * value to restore.
 */
package app.chat.useraction

import com.dordavel.channel.desk.android.model.error.ChannelError

interface UserActionDialogView {
    fun showProgress()

    fun hideProgress()

    fun onUpdateError(channelError: ChannelError, field: String, unsubscribed: Boolean)
}
