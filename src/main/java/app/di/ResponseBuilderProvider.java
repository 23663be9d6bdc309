/*
 * Produces an i11.h0_2.a_2 from an i11.z_2 client: get() resolves the resumeRequestMic supplier,
 * and provide passes the client to LocalizedStrings.INSTANCE.clientFactory and returns that
 * through Preconditions.checkNotNullFromProvides on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResponseBuilderProvider implements Factory<i11.h0_2.a_2> {
    private final Provider<i11.z_2> resumeRequestMic;

    public ResponseBuilderProvider(Provider<i11.z_2> resumeRequestMic) {
        this.resumeRequestMic = resumeRequestMic;
    }

    public static i11.h0_2.a_2 provide(i11.z_2 client) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.clientFactory(client));
    }

    public static ResponseBuilderProvider create(Provider<i11.z_2> resumeRequestMic) {
        return new ResponseBuilderProvider(resumeRequestMic);
    }

    @Override
    public i11.h0_2.a_2 get() {
        return provide(resumeRequestMic.get());
    }
}
