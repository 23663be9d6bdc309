/*
 * Runs a one-time injection step for the block-reply time settings activity. The constructor
 * registers a context-available listener that calls inject(). inject() resolves a
 * DormeLorTimeSettingsInjector through m1() and passes it this activity cast to
 * DormeLorTimeSettingsActivity.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings;

import android.content.Context;

import app.activity.base.ChannelPushBase;

public abstract class DormeLorTimeSettingsBaseActivity extends ChannelPushBase {

    /**
     * Guard for inject(). It is false until the first run and is never reset.
     */
    private boolean injected16 = false;

    DormeLorTimeSettingsBaseActivity() { registerContextListener(); }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {

            @Override public void a(Context context) { inject(); }
        });
    }

    @Override
    protected void inject() {
        // Setting the flag before the injector call means a repeated callback returns at once. The
        // cast throws ClassCastException for a value of another type.
        if(!injected16) {
            this.injected16 = true;
            ((DormeLorTimeSettingsInjector)((vq0.c_2)vq0.e_2.a(this)).m1())
                    .injectDormeLorTimeSettingsActivity((DormeLorTimeSettingsActivity)vq0.e_2.a(this));
        }
    }
}
