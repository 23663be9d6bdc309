/*
 * Presenter contract that updates one subscription field; being Releasable, its owner must release
 * it when finished.
 */
package app.chat.useraction

import com.dordavel.channel.desk.android.enumerate.Action
import base.Releasable

interface SubscriptionUpdater : Releasable {
    fun updateSubscription(channelId: String, userId: String, field: String, unsubscribed: Boolean, action: Action)
}
