/*
 * Creates a NetworkMonitor from a ConnectivityManager: get() resolves the stored manager supplier,
 * and provide passes it to LocalizedStrings.INSTANCE.networkMonitor and returns that through
 * Preconditions.checkNotNullFromProvides. Each get() repeats both steps, and nothing is cached in this class.
 */
package app.di;

import android.net.ConnectivityManager;

import app.network4.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkMonitorProvider implements Factory<NetworkMonitor> {
    private final Provider<ConnectivityManager> manager;

    public NetworkMonitorProvider(Provider<ConnectivityManager> manager) {
        this.manager = manager;
    }

    public static NetworkMonitorProvider create(Provider<ConnectivityManager> manager) {
        return new NetworkMonitorProvider(manager);
    }

    public static NetworkMonitor provide(ConnectivityManager manager) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.networkMonitor(manager));
    }

    @Override
    public NetworkMonitor get() {
        return provide(manager.get());
    }
}
