/*
 * The channel's operations as the lounge shows them, each bound to the stores and called again on
 * each change: the operation a chat is answered under (its team's, else the default one), the
 * default operation's time zone, hours and holidays, and whether the operation-time button shows
 * (while the default operation schedules its hours).
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.WeekTimeRange
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.view.button.OperationTimeView

private fun Map<String, ChannelOperation>.default(): ChannelOperation? = values.firstOrNull { it.defaultOperation }

fun bindChatOperation(userChat: UserChat, action: (ChannelOperation?) -> Unit): Binder =
    Binder2(ChannelOperationStore.get().channelOperations, TeamStore.get().teams).bind { operations, teams ->
        val teamOperationId = userChat.teamId?.let { teams[it] }?.channelOperationId
        action(teamOperationId?.let { operations[it] } ?: operations.default())
    }

fun bindDefaultChannelOperationTimes(
    action: (timeZone: String?, operationTimes: List<WeekTimeRange>, holidayRanges: List<ChannelHoliday.Custom>) -> Unit,
): Binder = Binder1(ChannelOperationStore.get().channelOperations).bind { operations ->
    val operation = operations.default()
    action(operation?.timeZone, operation?.operationTimeRanges.orEmpty(), operation?.holidays.orEmpty())
}

fun bindOperationTimeViewState(action: (OperationTimeView.State) -> Unit): Binder =
    Binder1(ChannelOperationStore.get().channelOperations).bind { operations ->
        val scheduled = operations.default()?.operationTimeScheduling == true
        action(if (scheduled) OperationTimeView.State.ShowingOperationTime else OperationTimeView.State.Hidden)
    }
