/*
 * Keeps one shared instance, built on first use by its holder class. Each get() asks
 * DispatcherModule.INSTANCE.workDispatcher, not dispatcher, for a k01.k0_2.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProvider implements Factory<k01.k0_2> {

    private static final class SchedulerHolder {
        private static final SchedulerProvider INSTANCE = new SchedulerProvider();
    }

    public static SchedulerProvider instance() {
        return SchedulerHolder.INSTANCE;
    }

    public static k01.k0_2 provide() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.workDispatcher());
    }

    @Override
    public k01.k0_2 get() {
        return provide();
    }
}
