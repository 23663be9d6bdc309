/*
 * Sends identification with every request: a fixed SDK string, the host app's package name and
 * version, and the JVM's http.agent property as User-Agent. The host app value is computed once
 * and kept in the instance.
 */
package com.dordavel.channel.plugin.android.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dordavel.channel.plugin.android.ChannelIO;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import com.annimon.stream.Optional;

public class UserAgentInterceptor implements Interceptor {
    private String hostAppHeader;

    private String getHostAppHeader() {
        // A null result, from a missing context or an unknown package, is not cached, so the
        // lookup runs again on the next request and an empty string is sent in the meantime.
        if(this.hostAppHeader == null) {
            this.hostAppHeader = Optional.ofNullable(ChannelIO.getAppContext())
                .map(context -> {
                    try {
                        PackageManager manager = context.getPackageManager();
                        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                        // Produces package/versionName, for example a.b.c/2.1.
                        return String.format("%s/%s", context.getPackageName(), info.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        return null;
                    }
                })
                .orElse(null);
        }

        return this.hostAppHeader != null ? this.hostAppHeader : "";
    }

    private String getSdkHeader() {
        // android/ followed by a version fixed in the code; it does not come from the host app.
        return String.format("android/%s", "13.3.0");
    }

    private String getUserAgent() {
        return System.getProperty("http.agent");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder()
                .header("x-channel-sdk", getSdkHeader())
                .header("x-host-app", getHostAppHeader())
                .header("User-Agent", getUserAgent());

        return chain.proceed(builder.build());
    }
}
