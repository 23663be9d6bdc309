/*
 * Injects UserChatAllHistoryActivity once per instance. The constructor adds a context-available
 * listener that calls inject, and the injected flag makes every later call a no-op.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class UserChatAllHistoryBaseActivity<T extends ViewBinding>
        extends BaseNavigationActivity<T> {

    private boolean injected;

    UserChatAllHistoryBaseActivity() {
        injected = false;
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UserChatAllHistoryInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((UserChatAllHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
