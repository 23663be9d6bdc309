/*
 * Supplies a DeskMeetService's dependencies when its base class runs inject.
 */
package call;

import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService;

public interface MeetCallInjector {

  void injectDeskMeetService(DeskMeetService service);
}
