/*
 * Base for the tutorial step screen that injects its dependencies once, when its context becomes
 * available: inject passes this instance, cast to TutorialStepActivity, to the
 * TutorialStepInjector of the generated component.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class TutorialStepBaseActivity<T extends ViewBinding> extends PushBusFragment<T> {

    private boolean injected = false;

    TutorialStepBaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TutorialStepBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TutorialStepInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TutorialStepActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
