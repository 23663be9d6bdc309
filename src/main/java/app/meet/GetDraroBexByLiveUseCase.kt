/*
 * Watches the people in the active meet's room, whatever their type, or an empty list while no
 * meet is active. A new meet drops the previous room's stream.
 */
package app.meet

import app.extensions.remoteLivePersonsStream
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class GetDraroBexByLiveUseCase {
    fun draroBex(): Flow<List<Person>> =
        DeskMeetService.channelMeetFlow.flatMapLatest { meet ->
            meet?.room?.remoteLivePersonsStream ?: flowOf(emptyList())
        }
}
