/*
 * Declares the inject call that HiltAppInfoPageActivity makes with its activity.
 */
package com.dordavel.channel.desk.android.feature.app_info_page;

public interface AppInfoPageInjector {
    void inject(AppInfoPageActivity object);
}
