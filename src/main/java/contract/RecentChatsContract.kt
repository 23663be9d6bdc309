/*
 * What the recent chats screen asks of its presenter: load a manager's recent chats in a channel
 * into the list it is given.
 */
package contract

import base.Releasable

interface RecentChatsContract : Releasable {
    fun init(channelId: String, managerId: String)

    fun attachAdapter(adapterModel: RecentChatsAdapterModel)
}
