/*
 * Supplies the OkHttpClient held by a ValreToViewModel: the constructor or create stores the
 * view model, and each get() asks it again through getClient, with nothing cached here.
 */
package app.di;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class ComponentHandleProvider implements Factory<OkHttpClient> {
    private final ValreToViewModel component;

    public ComponentHandleProvider(ValreToViewModel component) {
        this.component = component;
    }

    public static ComponentHandleProvider create(ValreToViewModel component) {
        return new ComponentHandleProvider(component);
    }

    public static OkHttpClient provide(ValreToViewModel viewModel) {
        return viewModel.getClient();
    }

    @Override
    public OkHttpClient get() {
        return provide(component);
    }
}
