/*
 * Abstract BaseComposeActivity subclass whose constructor registers a context-available listener.
 * The listener's callback calls inject(). inject() casts UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder and its generatedComponent() result to
 * MeetNeedPaidPlanActivityComponent, then injects the MeetNeedPaidPlanActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_need_paid_plan;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class MeetNeedPaidPlanActivityBase extends BaseComposeActivity {
    private boolean injected = false;

    MeetNeedPaidPlanActivityBase() {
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
        // The flag is marked before the lookup, so an exception there is never followed by a
        // second attempt.
        injected = true;
        ((MeetNeedPaidPlanActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((MeetNeedPaidPlanActivity) UnsafeCasts.unsafeCast(this));
    }
}
