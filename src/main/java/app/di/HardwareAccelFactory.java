/*
 * Supplies the boolean from BaseBindingActivity.INSTANCE.provideHardwareAccelEnabled() through one
 * lazily created shared factory.
 */
package app.di;

import dagger.internal.Factory;

public final class HardwareAccelFactory implements Factory<Boolean> {

    private static final class Holder {

        private static final HardwareAccelFactory INSTANCE = new HardwareAccelFactory();
    }

    public static HardwareAccelFactory create() {
        return Holder.INSTANCE;
    }

    public static boolean provide() {
        return BaseBindingActivity.INSTANCE.provideHardwareAccelEnabled();
    }

    /**
     * The primitive result is autoboxed to Boolean to match Factory<Boolean>.
     */
    @Override
    public Boolean get() {
        return provide();
    }
}
