/*
 * Abstract ChatTypeActivity subclass that injects its members on first context. The constructor
 * registers a context-available listener whose callback calls inject(). inject() casts e_2.a(this)
 * to c_2 and its m1() result to CurrentParticipantsInMeetActivityComponent, then injects the
 * CurrentParticipantsInMeetActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import vq0.c_2;
import vq0.e_2;

public abstract class CurrentParticipantsInMeetActivityBase extends ChatTypeActivity {
    private boolean injected = false;

    CurrentParticipantsInMeetActivityBase() {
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
        // The flag is set before the lookup, so a lookup that throws or a failed cast is not
        // attempted again.
        injected = true;
        ((CurrentParticipantsInMeetActivityComponent) ((c_2) e_2.a(this)).m1()).injectActivity((CurrentParticipantsInMeetActivity) e_2.a(this));
    }
}
