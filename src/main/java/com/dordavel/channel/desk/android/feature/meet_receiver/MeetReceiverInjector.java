/*
 * Component contract that Hilt_MeetReceiver casts to and calls with the receiver.
 */
package com.dordavel.channel.desk.android.feature.meet_receiver;

public interface MeetReceiverInjector {
    void inject(MeetReceiver receiver);
}
