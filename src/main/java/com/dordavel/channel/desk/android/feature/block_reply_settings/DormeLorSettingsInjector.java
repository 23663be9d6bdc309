/*
 * Declares the method that DormeLorSettingsBaseActivity.inject() calls, with the activity itself
 * as the argument.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings;

public interface DormeLorSettingsInjector {

    void injectDormeLorSettingsActivity(DormeLorSettingsActivity dormeLorSettingsActivity);
}
