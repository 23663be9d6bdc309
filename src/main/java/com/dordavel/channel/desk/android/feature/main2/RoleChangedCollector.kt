/*
 * Acts as the terminal collector for a Unit flow: every emitted value, whatever it carries, posts
 * a fresh RoleChanged ChannelEventBus event through RxBus2.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import app.util2.RxBus2
import kotlinx.coroutines.flow.FlowCollector

internal object RoleChangedCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        publishRoleChanged(ChannelEventBus(ChannelEvent.RoleChanged))
    }

    private fun publishRoleChanged(event: ChannelEventBus) {
        RxBus2.post(event)
    }
}
