/*
 * Passes through the meet service's stream of invitation lists, adding no state or transformation.
 */
package app.meet

import app.meet.model.InvitationData
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import n01.g_2

class MeetFlowProvider {
    fun observeMeets(): g_2<List<InvitationData>> {
        return DeskMeetService.observeMeets()
    }
}
