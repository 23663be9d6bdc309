/*
 * Supplies the ThreadConfig from BaseBindingActivity.INSTANCE.provideThreadConfig() through one
 * shared factory instance.
 */
package app.di;

import app.thread.ThreadConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadFactory implements Factory<ThreadConfig> {

    /**
     * Holder delays creating the shared factory until create() first runs; the JVM initializes it
     * once.
     */
    private static final class Holder {

        private static final ThreadFactory INSTANCE = new ThreadFactory();
    }

    public static ThreadFactory create() {
        return Holder.INSTANCE;
    }

    public static ThreadConfig provide() {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideThreadConfig());
    }

    @Override
    public ThreadConfig get() {
        return provide();
    }
}
