/*
 * Runs a one-time injection step for the block-reply settings activity, which is built on
 * ChannelPushBase. The package-private constructor registers a context-available listener that
 * calls inject(). inject() casts the m1() result to DormeLorSettingsInjector and hands it this
 * activity as a DormeLorSettingsActivity.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings;

import android.content.Context;

import app.activity.base.ChannelPushBase;

public abstract class DormeLorSettingsBaseActivity extends ChannelPushBase {

    private boolean injected15 = false;

    DormeLorSettingsBaseActivity() { registerContextListener(); }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {

            @Override public void a(Context context) { inject(); }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before the injector call, so any later callback does nothing. The cast
        // throws ClassCastException if the value is not a DormeLorSettingsActivity.
        if(!injected15) {
            this.injected15 = true;
            ((DormeLorSettingsInjector)((vq0.c_2)vq0.e_2.a(this)).m1())
                    .injectDormeLorSettingsActivity((DormeLorSettingsActivity)vq0.e_2.a(this));
        }
    }
}
