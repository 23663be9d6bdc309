/*
 * Builds a DownloadTask from a DownloadManager: get() first resolves the stored upstream supplier,
 * then provide hands the manager to LocalizedStrings.INSTANCE.downloadTask and returns that result
 * after passing it through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import android.app.DownloadManager;
import download.DownloadTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleResolverProvider implements Factory<DownloadTask> {
    private final Provider<DownloadManager> upstream;

    public ModuleResolverProvider(Provider<DownloadManager> upstream) {
        this.upstream = upstream;
    }

    public static DownloadTask provide(DownloadManager downloadManager) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.downloadTask(downloadManager));
    }

    public static ModuleResolverProvider create(Provider<DownloadManager> upstream) {
        return new ModuleResolverProvider(upstream);
    }

    @Override
    public DownloadTask get() {
        return provide(upstream.get());
    }
}
