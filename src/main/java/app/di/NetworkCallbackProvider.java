/*
 * Produces an ix0.l_2 from ConnectivityManager.NetworkCallback to NetworkEvent, built by
 * LocalizedStrings.INSTANCE.networkCallback from a CloseableRegistry and a NetworkMonitor. Both
 * inputs come from suppliers stored at construction, while the static provide takes already
 * resolved values and passes its result through wq0.f_2.d.
 */
package app.di;

import android.net.ConnectivityManager;

import network.NetworkEvent;
import network.NetworkMonitor;
import app.closeable.CloseableRegistry;

public final class NetworkCallbackProvider implements wq0.c_2<ix0.l_2<ConnectivityManager.NetworkCallback, NetworkEvent>> {
    private final vw0.a_2<CloseableRegistry> registry;
    private final vw0.a_2<NetworkMonitor> monitor;

    public NetworkCallbackProvider(vw0.a_2<CloseableRegistry> registry, vw0.a_2<NetworkMonitor> monitor) {
        this.registry = registry;
        this.monitor = monitor;
    }

    public static NetworkCallbackProvider create(vw0.a_2<CloseableRegistry> registry, vw0.a_2<NetworkMonitor> monitor) {
        return new NetworkCallbackProvider(registry, monitor);
    }

    public static ix0.l_2<ConnectivityManager.NetworkCallback, NetworkEvent> provide(CloseableRegistry registry, NetworkMonitor monitor) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.networkCallback(registry, monitor));
    }

    @Override
    public ix0.l_2<ConnectivityManager.NetworkCallback, NetworkEvent> get() {
        // Java evaluates the arguments left to right, so the registry is resolved before the
        // monitor, and both are resolved again on every call.
        return provide(registry.get(), monitor.get());
    }
}
