/*
 * Wires this application to an AppComponent and injects the ChannelDeskApplication in onCreate,
 * before the parent's onCreate runs. The component manager is given a supplier that builds
 * AppComponent with an activityContextModule wrapping this instance. m1() forwards to that
 * manager, and inject() casts its result to ApplicationComponent.
 */
package app.di2;

import com.dordavel.channel.desk.android.global.ChannelDeskApplication;
import com.dordavel.channel.desk.android.global.ChannelDeskLifecycleApp;

import sq0.d_2;
import sq0.f_2;
import tq0.a_2;
import vq0.c_2;
import vq0.e_2;

public abstract class InjectingBaseComponent extends ChannelDeskLifecycleApp implements c_2 {

    private boolean injected = false;
    private final d_2 componentManager = new d_2(new f_2() {
        @Override
        public Object get() {
            return AppComponent.builder()
                .activityContextModule(new a_2(InjectingBaseComponent.this))
                .build();
        }
    });

    public final d_2 c() {
        return componentManager;
    }

    protected void inject() {
        if (injected) {
            return;
        }

        // The flag is set before injecting, so repeat calls return early and an injection that
        // throws is not retried.
        injected = true;
        ((ApplicationComponent) m1()).inject((ChannelDeskApplication) e_2.a(this));
    }

    @Override
    public final Object m1() {
        return c().m1();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

}
