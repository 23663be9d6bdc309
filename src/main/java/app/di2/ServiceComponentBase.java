/*
 * Combines the meet call and chat notification injectors with two shared interfaces.
 */
package app.di2;

import call.MeetCallInjector;
import notification.ChatNotificationInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
    MeetCallInjector,
    ChatNotificationInjector,
    ServiceComponent,
    GeneratedComponent {
}
