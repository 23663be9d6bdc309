/*
 * Yields an i11.z_2 derived from another i11.z_2: get() resolves the resumeRequestMic supplier,
 * and provide feeds that client to LocalizedStrings.INSTANCE.client and returns the outcome
 * through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SerializerProvider implements Factory<i11.z_2> {
    private final Provider<i11.z_2> resumeRequestMic;

    public SerializerProvider(Provider<i11.z_2> resumeRequestMic) {
        this.resumeRequestMic = resumeRequestMic;
    }

    public static i11.z_2 provide(i11.z_2 client) {
        return Preconditions.checkNotNullFromProvides(LocalizedStrings.INSTANCE.client(client));
    }

    public static SerializerProvider create(Provider<i11.z_2> resumeRequestMic) {
        return new SerializerProvider(resumeRequestMic);
    }

    @Override
    public i11.z_2 get() {
        return provide(resumeRequestMic.get());
    }
}
