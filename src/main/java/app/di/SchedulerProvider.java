/*
 * Keeps one shared instance, built on first use by its holder class. Each get() asks
 * DispatcherModule.INSTANCE.workDispatcher, not dispatcher, for a CoroutineDispatcher.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SchedulerProvider implements Factory<CoroutineDispatcher> {

    private static final class SchedulerHolder {
        private static final SchedulerProvider INSTANCE = new SchedulerProvider();
    }

    public static SchedulerProvider instance() {
        return SchedulerHolder.INSTANCE;
    }

    public static CoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.workDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provide();
    }
}
