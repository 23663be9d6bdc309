/*
 * Abstract BaseComposeActivity subclass whose constructor registers a context-available listener.
 * The listener's callback runs inject(), which resolves FenneToActivityComponent from
 * UnsafeCasts.unsafeCast(this) via GeneratedComponentManagerHolder and generatedComponent() and injects the FenneToActivity.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class FenneToActivityBase extends BaseComposeActivity {
    private boolean injected = false;

    FenneToActivityBase() {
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
        // The flag is set ahead of the lookup, so a failed lookup is not attempted again.
        injected = true;
        ((FenneToActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((FenneToActivity) UnsafeCasts.unsafeCast(this));
    }
}
