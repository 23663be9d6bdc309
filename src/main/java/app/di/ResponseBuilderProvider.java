/*
 * Produces an WebSocket.Factory from an OkHttpClient client: get() resolves the resumeRequestMic supplier,
 * and provide passes the client to LocalizedStrings.INSTANCE.clientFactory and returns that
 * through Preconditions.checkNotNullFromProvides on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class ResponseBuilderProvider implements Factory<WebSocket.Factory> {
    private final Provider<OkHttpClient> resumeRequestMic;

    public ResponseBuilderProvider(Provider<OkHttpClient> resumeRequestMic) {
        this.resumeRequestMic = resumeRequestMic;
    }

    public static WebSocket.Factory provide(OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.clientFactory(client));
    }

    public static ResponseBuilderProvider create(Provider<OkHttpClient> resumeRequestMic) {
        return new ResponseBuilderProvider(resumeRequestMic);
    }

    @Override
    public WebSocket.Factory get() {
        return provide(resumeRequestMic.get());
    }
}
