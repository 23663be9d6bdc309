/*
 * Sets up dependency injection for MultiChannelSettingActivity once a Context is available. The
 * package-private constructor registers a listener, and its callback runs inject() to pass the
 * activity to MultiChannelSettingComponent.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseMultiChannelSettingActivity extends BaseComposeActivity {
    private boolean injected = false;

    BaseMultiChannelSettingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseMultiChannelSettingActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // Marked first, so repeat callbacks return early. The cast throws ClassCastException
            // unless the object is a MultiChannelSettingActivity.
            injected = true;
            ((MultiChannelSettingComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMultiChannelSettingActivity((MultiChannelSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
