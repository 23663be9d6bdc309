/*
 * Asks DeskMeetService whether it is active, wrapped in an injectable instance.
 */
package app.meet3

import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService

class MeetServiceChecker {
    fun isMeetActive(): Boolean = DeskMeetService.isMeeting()
}
