/*
 * Shared part of the presenters that list the managers taking part in a chat or a thread.
 * addParticipants keeps managerIds equal to the entity's ids and hands setItems the channel's
 * managers with those ids, each with its online record, in the entity's order.
 */
package app.chat.participants

import app.di3.AppComponent
import app.manager.list.ManagerOnlineItem
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import dagger.hilt.android.EntryPointAccessors
import io.channel.desk.android.domain.entity.ParticipantsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface ParticipantsListener {
    val channelId: String?
    val managerIds: ArrayList<String>
    val presenterScope: CoroutineScope

    fun setItems(items: List<ManagerOnlineItem>)

    fun addParticipants(participants: ParticipantsEntity) {
        managerIds.clear()
        managerIds.addAll(participants.managerIds.orEmpty())
        val channelId = channelId ?: return
        val ids = managerIds.toList()
        presenterScope.launch {
            val items = EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
                .retryPolicy()
                .invoke(channelId)
                .associateBy { it.manager.id }
            if (ids == managerIds) setItems(ids.mapNotNull { items[it] })
        }
    }
}
