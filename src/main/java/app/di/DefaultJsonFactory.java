/*
 * Supplies the kotlinx.serialization.json.Json value returned by
 * BrabeRoSettingsUiState.Companion.defaultJson(), through one shared factory
 * instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultJsonFactory implements Factory<kotlinx.serialization.json.Json> {

    /**
     * Holder is initialized only when create() first touches it, so the shared factory is built
     * lazily and, under JVM class-initialization rules, exactly once across threads.
     */
    private static final class Holder {

        private static final DefaultJsonFactory INSTANCE = new DefaultJsonFactory();
    }

    public static DefaultJsonFactory create() {
        return Holder.INSTANCE;
    }

    public static kotlinx.serialization.json.Json provide() {
        return Preconditions.checkNotNull(BrabeRoSettingsUiState.Companion.defaultJson());
    }

    @Override
    public kotlinx.serialization.json.Json get() {
        return provide();
    }
}
