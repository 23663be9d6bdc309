/*
 * Abstract ChatTypeActivity subclass that injects its members on first context. The constructor
 * registers a context-available listener whose callback calls inject(). inject() casts UnsafeCasts.unsafeCast(this)
 * to GeneratedComponentManagerHolder and its generatedComponent() result to CurrentParticipantsInMeetActivityComponent, then injects the
 * CurrentParticipantsInMeetActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_participants;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CurrentParticipantsInMeetActivityBase extends ChatTypeActivity {
    private boolean injected = false;

    CurrentParticipantsInMeetActivityBase() {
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
        // The flag is set before the lookup, so a lookup that throws or a failed cast is not
        // attempted again.
        injected = true;
        ((CurrentParticipantsInMeetActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((CurrentParticipantsInMeetActivity) UnsafeCasts.unsafeCast(this));
    }
}
