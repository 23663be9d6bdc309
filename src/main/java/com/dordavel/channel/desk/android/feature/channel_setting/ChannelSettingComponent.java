/*
 * Lets the component inject a ChannelSettingActivity; Hilt_ChannelSettingActivity is the caller.
 */
package com.dordavel.channel.desk.android.feature.channel_setting;

public interface ChannelSettingComponent {
    void inject(ChannelSettingActivity activity);
}
