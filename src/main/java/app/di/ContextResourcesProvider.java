/*
 * Supplies a NetworkTypeSource, not context resources: get() resolves the stored Context supplier,
 * and provide builds the source with LocalizedStrings.INSTANCE.networkTypeSource and returns it
 * through Preconditions.checkNotNullFromProvides. Nothing is cached.
 */
package app.di;

import android.content.Context;

import app.network.NetworkTypeSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextResourcesProvider implements Factory<NetworkTypeSource> {
    private final Provider<Context> context;

    public ContextResourcesProvider(Provider<Context> context) {
        this.context = context;
    }

    public static NetworkTypeSource provide(Context context) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.networkTypeSource(context));
    }

    public static ContextResourcesProvider create(Provider<Context> context) {
        return new ContextResourcesProvider(context);
    }

    @Override
    public NetworkTypeSource get() {
        return provide(context.get());
    }
}
