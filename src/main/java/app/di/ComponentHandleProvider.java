/*
 * Supplies the i11.z_2 held by a ValreToViewModel: the constructor or create stores the
 * view model, and each get() asks it again through getClient, with nothing cached here.
 */
package app.di;

import dagger.internal.Factory;

public final class ComponentHandleProvider implements Factory<i11.z_2> {
    private final ValreToViewModel component;

    public ComponentHandleProvider(ValreToViewModel component) {
        this.component = component;
    }

    public static ComponentHandleProvider create(ValreToViewModel component) {
        return new ComponentHandleProvider(component);
    }

    public static i11.z_2 provide(ValreToViewModel viewModel) {
        return viewModel.getClient();
    }

    @Override
    public i11.z_2 get() {
        return provide(component);
    }
}
