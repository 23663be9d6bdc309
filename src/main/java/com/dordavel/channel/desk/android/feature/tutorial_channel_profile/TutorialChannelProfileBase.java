/*
 * Base for the tutorial channel profile step that injects dependencies on first context
 * availability. It extends PushBusFragment with a type parameter bounded by ViewBinding. The
 * constructor's listener calls inject. inject passes this instance, cast to
 * TutorialChannelProfileStepActivity, to the TutorialChannelProfileInjector returned by m1.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class TutorialChannelProfileBase<T extends ViewBinding> extends PushBusFragment<T> {
    /**
     * Prevents a second injection when inject is reached again.
     */
    private boolean injected = false;

    TutorialChannelProfileBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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
