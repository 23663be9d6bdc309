/*
 * Watches the active meet and maps each emission to its live-meet bundle, or to null when no meet
 * is active or the meet has no bundle.
 */
package app.meet

import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.ChatEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class GetActivatedLiveMeetFlowUseCase {
    fun getActivatedLiveMeetFlow(): Flow<Pair<ChannelEntity, ChatEntity>?> {
        return DeskMeetService.channelMeetFlow.mapLatest {
            it?.liveMeetBundle?.let { bundle -> bundle to bundle }
        }
    }
}
