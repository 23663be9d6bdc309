/*
 * Keeps one stateless DispatcherProvider, created on first use through the nested holder class.
 * Every get() calls DispatcherModule.INSTANCE.dispatcher again and returns its CoroutineDispatcher through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider implements Factory<CoroutineDispatcher> {

    private static final class DispatcherHolder {
        private static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }

    public static DispatcherProvider instance() {
        return DispatcherHolder.INSTANCE;
    }

    public static CoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.dispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provide();
    }
}
