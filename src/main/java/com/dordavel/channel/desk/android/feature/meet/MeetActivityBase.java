/*
 * Abstract BaseComposeActivity subclass whose constructor registers a listener that runs inject()
 * once a context exists. inject() casts UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder and the generatedComponent() result to
 * MeetActivityComponent, then injects the MeetActivity.
 */
package com.dordavel.channel.desk.android.feature.meet;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class MeetActivityBase extends BaseComposeActivity {
    private boolean injected = false;

    MeetActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    // Member injection runs only once, on the first available context.
    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set first, so a lookup that throws is never retried.
        injected = true;
        ((MeetActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((MeetActivity) UnsafeCasts.unsafeCast(this));
    }
}
