/*
 * Builds an GaltaNexComposables from an AuthDataSource and a VideoTrackConfig by handing both
 * to BaseBindingActivity.INSTANCE.provideGaltaNexComposables. get() pulls both inputs from
 * their providers and forwards them to the static provide, so code that already holds the inputs
 * can call provide directly without a factory instance.
 */
package app.di;

import app.media.VideoTrackConfig;
import app.rtc.GaltaNexComposables;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactoryProvider implements Factory<GaltaNexComposables> {

    private final Provider<AuthDataSource> sessionProvider;

    private final Provider<VideoTrackConfig> videoTrackConfigProvider;

    public SessionFactoryProvider(Provider<AuthDataSource> sessionProvider, Provider<VideoTrackConfig> videoTrackConfigProvider) {
        this.sessionProvider = sessionProvider;
        this.videoTrackConfigProvider = videoTrackConfigProvider;
    }

    public static SessionFactoryProvider create(Provider<AuthDataSource> sessionProvider, Provider<VideoTrackConfig> videoTrackConfigProvider) {
        return new SessionFactoryProvider(sessionProvider, videoTrackConfigProvider);
    }

    public static GaltaNexComposables provide(AuthDataSource authDataSource, VideoTrackConfig videoTrackConfig) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideGaltaNexComposables(authDataSource, videoTrackConfig));
    }

    @Override
    public GaltaNexComposables get() {
        // Both providers are queried on every call, left to right as Java evaluates arguments, so
        // the session source resolves before the video config and nothing is cached in this class.
        return provide(this.sessionProvider.get(), this.videoTrackConfigProvider.get());
    }
}
