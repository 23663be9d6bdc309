/*
 * Turns a Context into an Android ConnectivityManager. get() resolves the Context supplier on
 * every call, and provide passes it to LocalizedStrings.INSTANCE.connectivityManager and returns
 * that value through Preconditions.checkNotNullFromProvides; no instance is cached here.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
    private final Provider<Context> context;

    public ConnectivityManagerProvider(Provider<Context> context) {
        this.context = context;
    }

    public static ConnectivityManager provide(Context context) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.connectivityManager(context));
    }

    public static ConnectivityManagerProvider create(Provider<Context> context) {
        return new ConnectivityManagerProvider(context);
    }

    @Override
    public ConnectivityManager get() {
        return provide(context.get());
    }
}
