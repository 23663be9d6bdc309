/*
 * Yields an i11.z_2 derived from another i11.z_2: get() resolves the resumeRequestMic supplier,
 * and provide feeds that client to LocalizedStrings.INSTANCE.client and returns the outcome
 * through wq0.f_2.d.
 */
package app.di;

import vw0.a_2;

public final class SerializerProvider implements wq0.c_2<i11.z_2> {
    private final a_2<i11.z_2> resumeRequestMic;

    public SerializerProvider(a_2<i11.z_2> resumeRequestMic) {
        this.resumeRequestMic = resumeRequestMic;
    }

    public static i11.z_2 provide(i11.z_2 client) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.client(client));
    }

    public static SerializerProvider create(a_2<i11.z_2> resumeRequestMic) {
        return new SerializerProvider(resumeRequestMic);
    }

    @Override
    public i11.z_2 get() {
        return provide(resumeRequestMic.get());
    }
}
