/*
 * Builds the three Retrofit service interfaces, each on its own OkHttpClient with a different
 * interceptor set. Every call builds a fresh client and Retrofit instance and nothing is cached,
 * so each call pays for a new client. All three share the custom Gson from ParseUtils and the
 * RxJava call adapter. Their base URL is the app's server setting (ServerAddress); the plug-in's
 * requests name absolute paths (/front/v8/...) on it.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.util.ParseUtils;
import network.api.ServerAddress;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.channel.plugin.android.network.MediaChannelApi;

import java.util.concurrent.TimeUnit;

public class ServiceFactory {
    public static ChannelApi create() {
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new LanguageInterceptor())
            .addInterceptor(new RetrofitInterceptor())
            .addInterceptor(new UserAgentInterceptor())
            .addInterceptor(new ServerTimeInterceptor())
            .addInterceptor(logging)
            .build();

        return new Retrofit.Builder()
            .baseUrl(getRestEndPoint())
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson()))
            .build()
            .create(ChannelApi.class);
    }

    public static SimpleChannelApi simpleCreate() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

        // Unlike create, this client has no RetrofitInterceptor, so these requests never get the
        // x-session value; SimpleChannelApi passes the token as an argument instead.
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new LanguageInterceptor())
            .addInterceptor(new UserAgentInterceptor())
            .addInterceptor(new ServerTimeInterceptor())
            .addInterceptor(logging)
            .build();

        return new Retrofit.Builder()
            .baseUrl(getRestEndPoint())
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson()))
            .build()
            .create(SimpleChannelApi.class);
    }

    public static MediaChannelApi mediaCreate() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

        // The file client omits UserAgentInterceptor, targets the file endpoint, and is the only
        // one given the extra 5, 5 and 10 minute settings.
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new LanguageInterceptor())
            .addInterceptor(new ServerTimeInterceptor())
            .addInterceptor(new RetrofitInterceptor())
            .addInterceptor(logging)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build();

        return new Retrofit.Builder()
            .baseUrl(getFileEndPoint())
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson()))
            .build()
            .create(MediaChannelApi.class);
    }

    public static String getRestEndPoint() {
        return ServerAddress.INSTANCE.getBase();
    }

    public static String getFileEndPoint() {
        return ServerAddress.INSTANCE.of("media");
    }
}
