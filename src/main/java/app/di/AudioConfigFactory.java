/*
 * Supplies the AudioConfig from BaseBindingActivity.INSTANCE.provideAudioConfig(), which needs no
 * inputs, via one shared factory instance.
 */
package app.di;

import app.media.AudioConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioConfigFactory implements Factory<AudioConfig> {

    /**
     * The shared factory is created only when create() first reaches Holder, and the JVM runs that
     * initialization once.
     */
    private static final class Holder {

        private static final AudioConfigFactory INSTANCE = new AudioConfigFactory();
    }

    public static AudioConfigFactory create() {
        return Holder.INSTANCE;
    }

    public static AudioConfig provide() {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideAudioConfig());
    }

    @Override
    public AudioConfig get() {
        return provide();
    }
}
