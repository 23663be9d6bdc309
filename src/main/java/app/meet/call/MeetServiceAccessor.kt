/*
 * Casts a generic Service to DeskMeetService; any other Service throws ClassCastException.
 */
package app.meet.call

import android.app.Service
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService

object MeetServiceAccessor {
    fun toMeetService(service: Service): DeskMeetService {
        return service as DeskMeetService
    }
}
