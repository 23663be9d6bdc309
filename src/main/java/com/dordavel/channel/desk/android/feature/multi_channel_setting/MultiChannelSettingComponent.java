/*
 * Declares the call that BaseMultiChannelSettingActivity.inject() makes, at most once, to inject
 * the activity.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting;

public interface MultiChannelSettingComponent {
    void injectMultiChannelSettingActivity(MultiChannelSettingActivity activity);
}
