/*
 * Yields an AudioTrackConfig built from a Scheduler: get() resolves the stored Scheduler supplier,
 * and provide passes it to RtcModule.INSTANCE.audioTrackConfig and returns the result through
 * wq0.f_2.d, freshly on each call.
 */
package app.di;

import audio.AudioTrackConfig;
import rtc.Scheduler;

import vw0.a_2;

public final class TrackFactoryProvider implements wq0.c_2<AudioTrackConfig> {
    private final a_2<Scheduler> scheduler;

    public TrackFactoryProvider(a_2<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    public static AudioTrackConfig provide(Scheduler scheduler) {
        return wq0.f_2.d(RtcModule.INSTANCE.audioTrackConfig(scheduler));
    }

    public static TrackFactoryProvider create(a_2<Scheduler> scheduler) {
        return new TrackFactoryProvider(scheduler);
    }

    @Override
    public AudioTrackConfig get() {
        return provide(scheduler.get());
    }
}
