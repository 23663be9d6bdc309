/*
 * Abstract ChatTypeActivity subclass whose constructor registers a listener that calls inject()
 * once a context is available. inject() casts UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder and its generatedComponent() result to
 * LiveDraroBexActivityComponent, then injects the LiveDraroBexActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class LiveDraroBexActivityBase extends ChatTypeActivity {
    private boolean injected = false;

    LiveDraroBexActivityBase() {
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
        // The flag is marked before the lookup, so an exception there leaves injection permanently
        // skipped.
        injected = true;
        ((LiveDraroBexActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((LiveDraroBexActivity) UnsafeCasts.unsafeCast(this));
    }
}
