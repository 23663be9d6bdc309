/*
 * Declares the call that BaseMicroAppActivity.inject() makes to inject a MicroAppActivity.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity;

public interface MicroAppActivityComponent {
    void injectMicroAppActivity(MicroAppActivity activity);
}
