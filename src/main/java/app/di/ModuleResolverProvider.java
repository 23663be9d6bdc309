/*
 * Builds a DownloadTask from a DownloadManager: get() first resolves the stored upstream supplier,
 * then provide hands the manager to LocalizedStrings.INSTANCE.downloadTask and returns that result
 * after passing it through wq0.f_2.d.
 */
package app.di;

import download.DownloadManager;
import download.DownloadTask;

public final class ModuleResolverProvider implements wq0.c_2<DownloadTask> {
    private final vw0.a_2<DownloadManager> upstream;

    public ModuleResolverProvider(vw0.a_2<DownloadManager> upstream) {
        this.upstream = upstream;
    }

    public static DownloadTask provide(DownloadManager downloadManager) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.downloadTask(downloadManager));
    }

    public static ModuleResolverProvider create(vw0.a_2<DownloadManager> upstream) {
        return new ModuleResolverProvider(upstream);
    }

    @Override
    public DownloadTask get() {
        return provide(upstream.get());
    }
}
