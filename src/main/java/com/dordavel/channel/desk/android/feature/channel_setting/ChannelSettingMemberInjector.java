/*
 * Writes the presenter straight into the activity's presenter field, with no null check.
 */
package com.dordavel.channel.desk.android.feature.channel_setting;

public final class ChannelSettingMemberInjector {
    public static void setActivityField(ChannelSettingActivity activity, ChannelSettingPresenter presenter) {
        activity.presenter = presenter;
    }
}
