/*
 * Contract that the component must implement to inject a BrilaTraActivity.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset;

public interface BrilaTraActivityInjector {
    void inject(BrilaTraActivity activity);
}
