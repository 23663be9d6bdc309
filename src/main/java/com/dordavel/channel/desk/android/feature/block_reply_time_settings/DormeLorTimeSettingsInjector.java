/*
 * Declares the method that DormeLorTimeSettingsBaseActivity.inject() calls, with the activity
 * itself as the argument.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings;

public interface DormeLorTimeSettingsInjector {

    void injectDormeLorTimeSettingsActivity(DormeLorTimeSettingsActivity dormeLorTimeSettingsActivity);
}
