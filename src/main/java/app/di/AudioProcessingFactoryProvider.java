/*
 * Creates the WebRTC AudioProcessingFactory from a Scheduler. The scheduler supplier is stored at
 * construction and resolved on every get(). provide then passes it to
 * RtcModule.INSTANCE.audioProcessingFactory and returns the result through Preconditions.checkNotNullFromProvides, with nothing
 * cached here.
 */
package app.di;

import livekit.org.webrtc.AudioProcessingFactory;

import rtc.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioProcessingFactoryProvider implements Factory<AudioProcessingFactory> {
    private final Provider<Scheduler> scheduler;

    public AudioProcessingFactoryProvider(Provider<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    public static AudioProcessingFactory provide(Scheduler scheduler) {
        return Preconditions.checkNotNullFromProvides(RtcModule.INSTANCE.audioProcessingFactory(scheduler));
    }

    public static AudioProcessingFactoryProvider create(Provider<Scheduler> scheduler) {
        return new AudioProcessingFactoryProvider(scheduler);
    }

    @Override
    public AudioProcessingFactory get() {
        return provide(scheduler.get());
    }
}
