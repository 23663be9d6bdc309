/*
 * The injection contract for the channel profile setting activity, called once from
 * Hilt_ZenmeZoActivity.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting;

public interface ZenmeZoComponent {
    void inject(ZenmeZoActivity activity);
}
