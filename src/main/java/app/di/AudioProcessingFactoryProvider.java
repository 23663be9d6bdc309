/*
 * Creates the WebRTC AudioProcessingFactory from a Scheduler. The scheduler supplier is stored at
 * construction and resolved on every get(). provide then passes it to
 * RtcModule.INSTANCE.audioProcessingFactory and returns the result through wq0.f_2.d, with nothing
 * cached here.
 */
package app.di;

import livekit.org.webrtc.AudioProcessingFactory;

import rtc.Scheduler;

import vw0.a_2;

public final class AudioProcessingFactoryProvider implements wq0.c_2<AudioProcessingFactory> {
    private final a_2<Scheduler> scheduler;

    public AudioProcessingFactoryProvider(a_2<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    public static AudioProcessingFactory provide(Scheduler scheduler) {
        return wq0.f_2.d(RtcModule.INSTANCE.audioProcessingFactory(scheduler));
    }

    public static AudioProcessingFactoryProvider create(a_2<Scheduler> scheduler) {
        return new AudioProcessingFactoryProvider(scheduler);
    }

    @Override
    public AudioProcessingFactory get() {
        return provide(scheduler.get());
    }
}
