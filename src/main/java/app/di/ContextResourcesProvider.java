/*
 * Supplies a NetworkTypeSource, not context resources: get() resolves the stored Context supplier,
 * and provide builds the source with LocalizedStrings.INSTANCE.networkTypeSource and returns it
 * through wq0.f_2.d. Nothing is cached.
 */
package app.di;

import android.content.Context;

import app.network.NetworkTypeSource;

import vw0.a_2;

public final class ContextResourcesProvider implements wq0.c_2<NetworkTypeSource> {
    private final a_2<Context> context;

    public ContextResourcesProvider(a_2<Context> context) {
        this.context = context;
    }

    public static NetworkTypeSource provide(Context context) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.networkTypeSource(context));
    }

    public static ContextResourcesProvider create(a_2<Context> context) {
        return new ContextResourcesProvider(context);
    }

    @Override
    public NetworkTypeSource get() {
        return provide(context.get());
    }
}
