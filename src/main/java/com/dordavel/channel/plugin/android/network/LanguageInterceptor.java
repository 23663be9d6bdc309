/*
 * Rewrites each outgoing request so it carries the app's current language under Accept-Language,
 * read from SettingsStore, then passes the request down the chain; a value already on the request
 * is kept.
 */
package com.dordavel.channel.plugin.android.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import io.channel.plugin.android.store.SettingsStore;

import java.io.IOException;

public class LanguageInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        // Only set the language header when the caller did not set one explicitly
        if (original.header("Accept-Language") == null) {
            // The language is read on every call, so a change reaches the next request without
            // rebuilding the client.
            builder = builder.header("Accept-Language", SettingsStore.get().getLanguage().get().toString());
        }

        Request request = builder.build();

        return chain.proceed(request);
    }
}
