/*
 * Combines the meet call and chat notification injectors with two shared interfaces.
 */
package app.di2;

import call.MeetCallInjector;
import notification.ChatNotificationInjector;

public abstract class ServiceComponentBase implements
    MeetCallInjector,
    ChatNotificationInjector,
    oq0.c_2,
    vq0.a_2 {
}
