/*
 * Turns a Context into an Android ConnectivityManager. get() resolves the Context supplier on
 * every call, and provide passes it to LocalizedStrings.INSTANCE.connectivityManager and returns
 * that value through wq0.f_2.d; no instance is cached here.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import vw0.a_2;

public final class ConnectivityManagerProvider implements wq0.c_2<ConnectivityManager> {
    private final a_2<Context> context;

    public ConnectivityManagerProvider(a_2<Context> context) {
        this.context = context;
    }

    public static ConnectivityManager provide(Context context) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.connectivityManager(context));
    }

    public static ConnectivityManagerProvider create(a_2<Context> context) {
        return new ConnectivityManagerProvider(context);
    }

    @Override
    public ConnectivityManager get() {
        return provide(context.get());
    }
}
