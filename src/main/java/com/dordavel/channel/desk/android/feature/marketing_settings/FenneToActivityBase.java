/*
 * Abstract BaseComposeActivity subclass whose constructor registers a context-available listener.
 * The listener's callback runs inject(), which resolves FenneToActivityComponent from
 * e_2.a(this) via c_2 and m1() and injects the FenneToActivity.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import vq0.c_2;
import vq0.e_2;

public abstract class FenneToActivityBase extends BaseComposeActivity {
    private boolean injected = false;

    FenneToActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {
            @Override
            public void a(Context context) {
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
        ((FenneToActivityComponent) ((c_2) e_2.a(this)).m1()).injectActivity((FenneToActivity) e_2.a(this));
    }
}
