/*
 * Keeps one stateless DispatcherProvider, created on first use through the nested holder class.
 * Every get() calls DispatcherModule.INSTANCE.dispatcher again and returns its k01.k0_2 through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherProvider implements Factory<k01.k0_2> {

    private static final class DispatcherHolder {
        private static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }

    public static DispatcherProvider instance() {
        return DispatcherHolder.INSTANCE;
    }

    public static k01.k0_2 provide() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.dispatcher());
    }

    @Override
    public k01.k0_2 get() {
        return provide();
    }
}
