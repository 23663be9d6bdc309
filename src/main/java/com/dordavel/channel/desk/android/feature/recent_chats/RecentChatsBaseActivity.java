/*
 * Injects RecentChatsActivity once. The constructor registers a context-available listener that
 * calls inject, and the injected flag makes later calls do nothing.
 */
package com.dordavel.channel.desk.android.feature.recent_chats;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class RecentChatsBaseActivity<T extends ViewBinding> extends PushBusFragment<T> {

    private boolean injected;

    /**
     * The constructor is package-private, so subclasses must be in this package.
     */
    RecentChatsBaseActivity() {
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
            ((RecentChatsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((RecentChatsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
