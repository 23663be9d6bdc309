/*
 * Produces an i11.h0_2.a_2 from an i11.z_2 client: get() resolves the resumeRequestMic supplier,
 * and provide passes the client to LocalizedStrings.INSTANCE.clientFactory and returns that
 * through wq0.f_2.d on every call.
 */
package app.di;

import vw0.a_2;

public final class ResponseBuilderProvider implements wq0.c_2<i11.h0_2.a_2> {
    private final a_2<i11.z_2> resumeRequestMic;

    public ResponseBuilderProvider(a_2<i11.z_2> resumeRequestMic) {
        this.resumeRequestMic = resumeRequestMic;
    }

    public static i11.h0_2.a_2 provide(i11.z_2 client) {
        return wq0.f_2.d(LocalizedStrings.INSTANCE.clientFactory(client));
    }

    public static ResponseBuilderProvider create(a_2<i11.z_2> resumeRequestMic) {
        return new ResponseBuilderProvider(resumeRequestMic);
    }

    @Override
    public i11.h0_2.a_2 get() {
        return provide(resumeRequestMic.get());
    }
}
