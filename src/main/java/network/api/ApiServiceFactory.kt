/*
 * Turns OkHttp clients into Retrofit service proxies, one per backend host, and also provides two
 * Android system objects. Each method builds its own Retrofit instance around the client it
 * receives, so timeouts, interceptors and authentication come entirely from that client. Every
 * builder registers UnitCallAdapterFactory and the same JSON converter built from
 * ReportingJson.json with the application/json media type. Each host is a path under ServerAddress.
 */
package network.api

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.api.DeskSecondaryApi
import app.network2.UnitCallAdapterFactory
import app.network5.DrariTiaApi
import app.network5.AppsApi
import app.network5.ChatApi
import app.network5.DeskApi
import app.network5.DocumentApi2
import app.network5.FeaturesApi
import app.network5.FrontAlfApi
import app.network5.VelviFenService
import app.snippet.api.SnippetApi
import app.util2.ReportingJson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Stateless: each call returns a new service proxy or Retrofit instance.
 */
class ApiServiceFactory {
    /**
     * Retrofit asks call adapter factories in the order they were added and uses the first one
     * that handles a method's return type. Here RxJava3CallAdapterFactory.create() is tried before
     * UnitCallAdapterFactory, and only this builder and the media one register it.
     */
    fun createDeskApi(
        client: OkHttpClient,
    ): DeskApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("desk-api"))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(DeskApi::class.java)
    }

    /**
     * The snippet hook endpoints, under DeskApi's base URL.
     */
    fun createSnippetApi(
        client: OkHttpClient
    ): SnippetApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("desk-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(SnippetApi::class.java)
    }

    /**
     * Shares DeskApi's base URL but registers only UnitCallAdapterFactory, so DeskSecondaryApi's
     * methods are resolved without the extra adapter that DeskApi has.
     */
    fun createDeskSecondaryApi(
        client: OkHttpClient
    ): DeskSecondaryApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("desk-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(DeskSecondaryApi::class.java)
    }

    /**
     * Unlike the other creators, this takes an already built Retrofit, so ChatApi's base URL,
     * client and converters are whatever the caller configured there.
     */
    fun createRetrofitService(retrofit: Retrofit): ChatApi {
        return retrofit.create(ChatApi::class.java)
    }

    fun createAppStoreApi(
        client: OkHttpClient
    ): AppsApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("app-store-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(AppsApi::class.java)
    }

    fun createAlfDeskApi(
        client: OkHttpClient
    ): DrariTiaApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("alf-desk-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(DrariTiaApi::class.java)
    }

    /**
     * Points at the same host as createAlfDeskApi and differs only in the interface created.
     */
    fun createAlfDeskSecondaryApi(
        client: OkHttpClient
    ): VelviFenService {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("alf-desk-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(VelviFenService::class.java)
    }

    /**
     * toMediaTypeOrNull returns null only for a string it cannot parse; "application/json" parses,
     * so the !! here never throws.
     */
    fun createDocumentApi(
        client: OkHttpClient
    ): DocumentApi2 {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("document-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(DocumentApi2::class.java)
    }

    fun createFeatureFlagsApi(
        client: OkHttpClient
    ): FeaturesApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("flags-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(FeaturesApi::class.java)
    }

    /**
     * This host is also one of those traced by the logging-only and routed clients.
     */
    fun createFrontAlfApi(
        client: OkHttpClient
    ): FrontAlfApi {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("front-alf-desk-api"))
            .client(client)
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
            .create(FrontAlfApi::class.java)
    }

    /**
     * Returns the configured Retrofit instead of a service, so callers choose which interface to
     * create from it. It registers the same two call adapters as createDeskApi, in the same order.
     */
    fun createMediaRetrofit(
        client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ServerAddress.of("media"))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(UnitCallAdapterFactory())
            .addConverterFactory(ReportingJson.json.asConverterFactory("application/json".toMediaTypeOrNull()!!))
            .build()
    }

    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    /**
     * Returns the app's default preferences file, so every caller whose context belongs to the
     * same app reads and writes the same SharedPreferences data.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
