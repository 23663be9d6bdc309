/*
 * Produces an Function1 from ConnectivityManager.NetworkCallback to NetworkEvent, built by
 * LocalizedStrings.INSTANCE.networkCallback from a CloseableRegistry and a NetworkMonitor. Both
 * inputs come from suppliers stored at construction, while the static provide takes already
 * resolved values and passes its result through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import android.net.ConnectivityManager;

import network.NetworkEvent;
import app.network4.NetworkMonitor;
import app.closeable.CloseableRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

public final class NetworkCallbackProvider implements Factory<Function1<ConnectivityManager.NetworkCallback, NetworkEvent>> {
    private final Provider<CloseableRegistry> registry;
    private final Provider<NetworkMonitor> monitor;

    public NetworkCallbackProvider(Provider<CloseableRegistry> registry, Provider<NetworkMonitor> monitor) {
        this.registry = registry;
        this.monitor = monitor;
    }

    public static NetworkCallbackProvider create(Provider<CloseableRegistry> registry, Provider<NetworkMonitor> monitor) {
        return new NetworkCallbackProvider(registry, monitor);
    }

    public static Function1<ConnectivityManager.NetworkCallback, NetworkEvent> provide(CloseableRegistry registry, NetworkMonitor monitor) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.networkCallback(registry, monitor));
    }

    @Override
    public Function1<ConnectivityManager.NetworkCallback, NetworkEvent> get() {
        // Java evaluates the arguments left to right, so the registry is resolved before the
        // monitor, and both are resolved again on every call.
        return provide(registry.get(), monitor.get());
    }
}
