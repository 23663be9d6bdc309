/*
 * The one-method contract through which Hilt_ChannelOperationsActivity hands over the activity for
 * field injection.
 */
package com.dordavel.channel.desk.android.feature.channel_operations;

public interface ChannelOperationsComponent {
    void inject(ChannelOperationsActivity activity);
}
