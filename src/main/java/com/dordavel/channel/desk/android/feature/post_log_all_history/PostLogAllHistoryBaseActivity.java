/*
 * Injects PostLogAllHistoryActivity once per instance. The constructor adds a context-available
 * listener that calls inject, and the injected flag makes every later call a no-op.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class PostLogAllHistoryBaseActivity<T extends ViewBinding>
        extends BaseNavigationActivity<T> {

    private boolean injected;

    /**
     * The constructor is package-private, so subclasses must live in this package.
     */
    PostLogAllHistoryBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PostLogAllHistoryInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((PostLogAllHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
