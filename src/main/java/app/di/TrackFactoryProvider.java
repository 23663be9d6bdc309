/*
 * Yields an AudioTrackConfig built from a Scheduler: get() resolves the stored Scheduler supplier,
 * and provide passes it to RtcModule.INSTANCE.audioTrackConfig and returns the result through
 * Preconditions.checkNotNullFromProvides, freshly on each call.
 */
package app.di;

import audio.AudioTrackConfig;
import rtc.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackFactoryProvider implements Factory<AudioTrackConfig> {
    private final Provider<Scheduler> scheduler;

    public TrackFactoryProvider(Provider<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    public static AudioTrackConfig provide(Scheduler scheduler) {
        return Preconditions.checkNotNullFromProvides(RtcModule.INSTANCE.audioTrackConfig(scheduler));
    }

    public static TrackFactoryProvider create(Provider<Scheduler> scheduler) {
        return new TrackFactoryProvider(scheduler);
    }

    @Override
    public AudioTrackConfig get() {
        return provide(scheduler.get());
    }
}
