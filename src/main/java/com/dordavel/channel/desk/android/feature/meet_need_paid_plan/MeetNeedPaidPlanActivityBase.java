/*
 * Abstract BaseComposeActivity subclass whose constructor registers a context-available listener.
 * The listener's callback calls inject(). inject() casts e_2.a(this) to c_2 and its m1() result to
 * MeetNeedPaidPlanActivityComponent, then injects the MeetNeedPaidPlanActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_need_paid_plan;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import vq0.c_2;
import vq0.e_2;

public abstract class MeetNeedPaidPlanActivityBase extends BaseComposeActivity {
    private boolean injected = false;

    MeetNeedPaidPlanActivityBase() {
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
        // The flag is marked before the lookup, so an exception there is never followed by a
        // second attempt.
        injected = true;
        ((MeetNeedPaidPlanActivityComponent) ((c_2) e_2.a(this)).m1()).injectActivity((MeetNeedPaidPlanActivity) e_2.a(this));
    }
}
