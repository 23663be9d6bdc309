/*
 * Base for the tutorial list screen that injects its dependencies once, when its context becomes
 * available: inject passes this instance, cast to TutorialListActivity, to the
 * TutorialListInjector of the generated component.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class TutorialListBaseActivity<T extends ViewBinding> extends PushBusFragment<T> {

    private boolean injected = false;

    TutorialListBaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TutorialListBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TutorialListInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TutorialListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
