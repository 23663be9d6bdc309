/*
 * Creates a NetworkMonitor from a ConnectivityManager: get() resolves the stored manager supplier,
 * and provide passes it to LocalizedStrings.INSTANCE.networkMonitor and returns that through
 * wq0.f_2.d. Each get() repeats both steps, and nothing is cached in this class.
 */
package app.di;

import android.net.ConnectivityManager;

import network.NetworkMonitor;

import vw0.a_2;

public final class NetworkMonitorProvider implements wq0.c_2<NetworkMonitor> {
    private final a_2<ConnectivityManager> manager;

    public NetworkMonitorProvider(a_2<ConnectivityManager> manager) {
        this.manager = manager;
    }

    public static NetworkMonitorProvider create(a_2<ConnectivityManager> manager) {
        return new NetworkMonitorProvider(manager);
    }

    public static NetworkMonitor provide(ConnectivityManager manager) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.networkMonitor(manager));
    }

    @Override
    public NetworkMonitor get() {
        return provide(manager.get());
    }
}
