/*
 * Supplies a CloseableRegistry created by Composer.INSTANCE.createCloseableRegistry(), through a
 * lazily built shared factory instance.
 */
package app.di;

import app.closeable.CloseableRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherFactory implements Factory<CloseableRegistry> {

    private static final class Holder {

        private static final DispatcherFactory INSTANCE = new DispatcherFactory();
    }

    /**
     * Nothing here caches the registry, so whether consumers share one depends on Composer and on
     * how this binding is scoped.
     */
    public static CloseableRegistry provide() {
        return Preconditions.checkNotNull(Composer.INSTANCE.createCloseableRegistry());
    }

    public static DispatcherFactory create() {
        return Holder.INSTANCE;
    }

    @Override
    public CloseableRegistry get() {
        return provide();
    }
}
