/*
 * Declares the state a tile exposes: a JoinMeetState stream with a current value, a reorder state,
 * an index, optional item and progress flows, and a content origin size setter.
 */
package app.channel.model

import kotlinx.coroutines.flow.Flow
import transform.ChatSectionReorderState
import transform.ExpandablePanel
import transform.JoinMeetState

interface TileState {
    val tiles: Flow<JoinMeetState>
    val window: JoinMeetState
    val player: ChatSectionReorderState
    val index: Int
    val visibleItems: Flow<ExpandablePanel>?
    val pendingItems: Flow<ExpandablePanel>?
    val progress: Flow<Int>?

    fun setContentOriginSize(contentOriginSize: Long)
}
