/*
 * Exposes the isEnabled() value of a ValreToViewModel as a Boolean binding.
 */
package app.di;

import dagger.internal.Factory;

public final class EnabledFlagFactory implements Factory<Boolean> {

    private final ValreToViewModel sessionProvider;

    public EnabledFlagFactory(ValreToViewModel valreToViewModel) {
        this.sessionProvider = valreToViewModel;
    }

    public static EnabledFlagFactory create(ValreToViewModel valreToViewModel) {
        return new EnabledFlagFactory(valreToViewModel);
    }

    public static boolean provide(ValreToViewModel valreToViewModel) {
        return valreToViewModel.isEnabled();
    }

    @Override
    public Boolean get() {
        // The primitive from provide is autoboxed to satisfy Factory<Boolean>; the codec factories
        // in this package take a Provider<Boolean> and unbox it again.
        return provide(this.sessionProvider);
    }
}
