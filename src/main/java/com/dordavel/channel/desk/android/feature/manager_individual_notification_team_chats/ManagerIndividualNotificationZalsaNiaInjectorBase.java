/*
 * Injects a ManagerIndividualNotificationZalsaNiaActivity the first time a context becomes
 * available. The constructor registers a OnContextAvailableListener listener whose callback calls inject(). inject()
 * casts the generatedComponent() result of a GeneratedComponentManagerHolder to ManagerIndividualNotificationZalsaNiaInjector. It then
 * passes that injector the object from UnsafeCasts.unsafeCast(this), cast to the activity type.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class ManagerIndividualNotificationZalsaNiaInjectorBase<T extends ViewBinding> extends BaseNavigationActivity<T> {

    private boolean injected = false;

    ManagerIndividualNotificationZalsaNiaInjectorBase() {
        // Registration happens in the package-private constructor, so every subclass instance gets
        // the listener before any subclass code runs.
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

    @Override
    protected void inject() {
        if (!injected) {
            // Set ahead of the injector call: later calls return at once, and a throwing injection
            // is never retried.
            injected = true;
            ((ManagerIndividualNotificationZalsaNiaInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectIndividualNotificationActivity((ManagerIndividualNotificationZalsaNiaActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
