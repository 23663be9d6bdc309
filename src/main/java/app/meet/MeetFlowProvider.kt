/*
 * Passes through the meet service's stream of invitation lists, adding no state or transformation.
 */
package app.meet

import app.meet.model.InvitationData
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import kotlinx.coroutines.flow.Flow

class MeetFlowProvider {
    fun observeMeets(): Flow<List<InvitationData>> {
        return DeskMeetService.inviteesFlow
    }
}
