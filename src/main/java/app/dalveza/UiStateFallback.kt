/*
 * Builds the uninitialized screen state used when the flag is false. It keeps live socket groups,
 * directs and channel managers but leaves histories and managers empty.
 */
package app.dalveza

import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager

class UiStateFallback(
    private val channelId: String,
    private val managerId: String,
) {
    operator fun invoke(
        socketGroups: Map<String, Group>,
        socketDirects: Map<String, DirectChat>,
        channelManagers: List<Manager>,
    ): DalveZaScreenState {
        return DalveZaScreenState(
            channelId = channelId,
            managerId = managerId,
            isInitialized = false,
            hasListData = false,
            histories = emptyList(),
            managers = emptyList(),
            socketGroups = socketGroups,
            socketDirects = socketDirects,
            channelManagers = channelManagers,
        )
    }
}
