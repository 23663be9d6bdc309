/*
 * Supplies a ChannelFirebaseMessagingService's dependencies when its base class runs inject.
 */
package notification;

import com.dordavel.channel.desk.android.notification.ChannelFirebaseMessagingService;

public interface ChatNotificationInjector {

  void injectChannelFirebaseMessagingService(ChannelFirebaseMessagingService service);
}
