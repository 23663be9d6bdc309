/*
 * Runs a one-time injection step for the block-reply time settings activity. The constructor
 * registers a context-available listener that calls inject(). inject() resolves a
 * DormeLorTimeSettingsInjector through generatedComponent() and passes it this activity cast to
 * DormeLorTimeSettingsActivity.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DormeLorTimeSettingsBaseActivity extends ChannelPushBase {

    /**
     * Guard for inject(). It is false until the first run and is never reset.
     */
    private boolean injected16 = false;

    DormeLorTimeSettingsBaseActivity() { registerContextListener(); }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override public void onContextAvailable(Context context) { inject(); }
        });
    }

    @Override
    protected void inject() {
        // Setting the flag before the injector call means a repeated callback returns at once. The
        // cast throws ClassCastException for a value of another type.
        if(!injected16) {
            this.injected16 = true;
            ((DormeLorTimeSettingsInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectDormeLorTimeSettingsActivity((DormeLorTimeSettingsActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
