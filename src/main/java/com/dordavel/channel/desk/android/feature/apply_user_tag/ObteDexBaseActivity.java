/*
 * Runs a one-time injection step for the user-tag activity, which is built on ChannelPushBase.
 * Construction registers a context-available listener that calls inject(). inject() casts the
 * result of generatedComponent() to ObteDexInjector and hands it this activity as an ObteDexActivity.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ObteDexBaseActivity extends ChannelPushBase {

    private boolean injected12 = false;

    /**
     * The constructor is package-private, so only classes in this package can subclass it. It
     * registers the listener before any context exists.
     */
    ObteDexBaseActivity() { registerContextListener(); }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if(!injected12) {
            // The flag is set first, so the injector runs at most once per instance. A cast to
            // ObteDexActivity throws ClassCastException if the value is another type.
            this.injected12 = true;
            ((ObteDexInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectObteDexActivity((ObteDexActivity)UnsafeCasts.unsafeCast(this));
        }
    }
    
}
