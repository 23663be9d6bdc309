/*
 * Base for the tutorial channel profile step that injects dependencies on first context
 * availability. It extends PushBusFragment with a type parameter bounded by m8.a_2. The
 * constructor's listener calls inject. inject passes this instance, cast to
 * TutorialChannelProfileStepActivity, to the TutorialChannelProfileInjector returned by m1.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TutorialChannelProfileBase<T extends m8.a_2> extends PushBusFragment<T> {
    /**
     * Prevents a second injection when inject is reached again.
     */
    private boolean injected = false;

    TutorialChannelProfileBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new k.b_2() {
            @Override
            public void a(Context context) {
                TutorialChannelProfileBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a failure during injection is not retried on later
            // calls.
            injected = true;

            ((TutorialChannelProfileInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TutorialChannelProfileStepActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
