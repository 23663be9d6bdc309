/*
 * Builds the initialized screen state from the latest values of five combined streams, with the
 * channel and manager ids fixed per instance. Its combine signature matches the transform passed
 * to a five-flow combine.
 */
package app.dalveza

import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle
import app.manager.list.ManagerOnlineItem
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager

class UiStateCombiner(
    private val channelId: String,
    private val managerId: String,
) {
    fun combine(
        historiesAndManagers: Pair<List<MeetEventHistoryBundle>, List<ManagerOnlineItem>>,
        hasListData: Boolean,
        socketGroups: Map<String, Group>,
        socketDirects: Map<String, DirectChat>,
        channelManagers: List<Manager>,
    ): DalveZaScreenState {
        return DalveZaScreenState(
            channelId = channelId,
            managerId = managerId,
            isInitialized = true,
            hasListData = hasListData,
            histories = historiesAndManagers.first,
            managers = historiesAndManagers.second,
            socketGroups = socketGroups,
            socketDirects = socketDirects,
            channelManagers = channelManagers,
        )
    }
}
