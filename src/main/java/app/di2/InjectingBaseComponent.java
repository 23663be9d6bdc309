/*
 * Wires this application to an AppComponent and injects the ChannelDeskApplication in onCreate,
 * before the parent's onCreate runs. The component manager is given a supplier that builds
 * AppComponent with an activityContextModule wrapping this instance. generatedComponent() forwards to that
 * manager, and inject() casts its result to ApplicationComponent.
 */
package app.di2;

import com.dordavel.channel.desk.android.global.ChannelDeskApplication;
import com.dordavel.channel.desk.android.global.ChannelDeskLifecycleApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingBaseComponent extends ChannelDeskLifecycleApp implements GeneratedComponentManagerHolder {

    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                .activityContextModule(new ApplicationContextModule(InjectingBaseComponent.this))
                .build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        if (injected) {
            return;
        }

        // The flag is set before injecting, so repeat calls return early and an injection that
        // throws is not retried.
        injected = true;
        ((ApplicationComponent) generatedComponent()).inject((ChannelDeskApplication) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

}
