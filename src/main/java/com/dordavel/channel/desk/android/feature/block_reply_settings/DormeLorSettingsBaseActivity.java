/*
 * Runs a one-time injection step for the block-reply settings activity, which is built on
 * ChannelPushBase. The package-private constructor registers a context-available listener that
 * calls inject(). inject() casts the generatedComponent() result to DormeLorSettingsInjector and hands it this
 * activity as a DormeLorSettingsActivity.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DormeLorSettingsBaseActivity extends ChannelPushBase {

    private boolean injected15 = false;

    DormeLorSettingsBaseActivity() { registerContextListener(); }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override public void onContextAvailable(Context context) { inject(); }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before the injector call, so any later callback does nothing. The cast
        // throws ClassCastException if the value is not a DormeLorSettingsActivity.
        if(!injected15) {
            this.injected15 = true;
            ((DormeLorSettingsInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectDormeLorSettingsActivity((DormeLorSettingsActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
