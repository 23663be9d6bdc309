/*
 * Yields an OkHttpClient derived from another OkHttpClient: get() resolves the resumeRequestMic supplier,
 * and provide feeds that client to LocalizedStrings.INSTANCE.client and returns the outcome
 * through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class SerializerProvider implements Factory<OkHttpClient> {
    private final Provider<OkHttpClient> resumeRequestMic;

    public SerializerProvider(Provider<OkHttpClient> resumeRequestMic) {
        this.resumeRequestMic = resumeRequestMic;
    }

    public static OkHttpClient provide(OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.client(client));
    }

    public static SerializerProvider create(Provider<OkHttpClient> resumeRequestMic) {
        return new SerializerProvider(resumeRequestMic);
    }

    @Override
    public OkHttpClient get() {
        return provide(resumeRequestMic.get());
    }
}
