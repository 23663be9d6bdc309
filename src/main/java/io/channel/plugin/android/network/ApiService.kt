/*
 * The plug-in's coroutine REST services, beside the Rx ones that Api holds: the front API and the
 * document API (the plug-in's models, in Gson), and the app store API (the desk's Action and
 * AuthToken, in the app's JSON), all on the session client that ServiceFactory.create uses and on
 * the plug-in's absolute paths. Each is built on first use and then shared. The callers that only
 * ask for footer categories or document web sites leave the answer to fill its store, as
 * RestSubscriber has the Rx calls' answers do.
 */
package io.channel.plugin.android.network

import app.util2.ReportingJson
import com.dordavel.channel.desk.android.model.request_body.CreateAuthTokenRequestBody
import com.dordavel.channel.desk.android.model.request_body.RefreshAuthTokenRequestBody
import com.dordavel.channel.plugin.android.model.repo.FooterCategoriesRepo
import com.dordavel.channel.plugin.android.model.repo.WebsiteUrlsRepo
import com.dordavel.channel.plugin.android.network.LanguageInterceptor
import com.dordavel.channel.plugin.android.network.RetrofitInterceptor
import com.dordavel.channel.plugin.android.network.ServerTimeInterceptor
import com.dordavel.channel.plugin.android.network.ServiceFactory
import com.dordavel.channel.plugin.android.network.UserAgentInterceptor
import com.dordavel.channel.plugin.android.util.ParseUtils
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AuthToken
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

object ApiService {
    private var front: FrontApi? = null
    private var document: DocumentApi? = null
    private var appStore: AppStoreApi? = null

    @JvmStatic
    val frontApi: FrontApi
        /**
         * The Retrofit proxy is wrapped by delegation. Its only call, getFooterCategories, runs
         * update() on the answer before returning it, so each caller of frontApi gets that step.
         */
        @Synchronized get() = front ?: create<FrontApi>(gson()).let { api ->
            object : FrontApi by api {
                override suspend fun getFooterCategories() = api.getFooterCategories().also { it.update() }
            }
        }.also { front = it }

    @JvmStatic
    val documentApi: DocumentApi
        /**
         * This uses the same wrapping as frontApi. getWebsiteUrls runs update() on the answer for
         * the given channel before returning it.
         */
        @Synchronized get() = document ?: create<DocumentApi>(gson()).let { api ->
            object : DocumentApi by api {
                override suspend fun getWebsiteUrls(channelId: String) = api.getWebsiteUrls(channelId).also { it.update() }
            }
        }.also { document = it }

    @JvmStatic
    val appStoreApi: AppStoreApi
        /**
         * The app store service is not wrapped, so its answers come back as they are. It decodes
         * with the app's kotlinx JSON as application/json, not with Gson.
         */
        @Synchronized get() = appStore
            ?: create<AppStoreApi>(ReportingJson.json.asConverterFactory("application/json".toMediaType())).also { appStore = it }

    /**
     * Each call builds a new Gson converter factory on the plug-in's custom Gson.
     */
    private fun gson() = GsonConverterFactory.create(ParseUtils.getCustomGson())

    /**
     * T is reified so that T::class.java names the interface Retrofit implements. Every call
     * builds its own OkHttpClient, so the three services end up with three clients that share the
     * same four interceptors. OkHttp runs those interceptors in the order they are added.
     */
    private inline fun <reified T> create(converter: Converter.Factory): T {
        val client = OkHttpClient.Builder()
            .addInterceptor(LanguageInterceptor())
            .addInterceptor(RetrofitInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(ServerTimeInterceptor())
            .build()
        // Every path in the interfaces below begins with "/". Retrofit therefore resolves each one
        // against the host of this base URL and drops any path the base URL has.
        return Retrofit.Builder()
            .baseUrl(ServiceFactory.getRestEndPoint())
            .client(client)
            .addConverterFactory(converter)
            .build()
            .create(T::class.java)
    }

    interface FrontApi {
        @GET("/front/v8/footer-categories")
        suspend fun getFooterCategories(): FooterCategoriesRepo
    }

    interface DocumentApi {
        @GET("/front/v8/channels/{channelId}/website-urls")
        suspend fun getWebsiteUrls(@Path("channelId") channelId: String): WebsiteUrlsRepo
    }

    interface AppStoreApi {
        /**
         * The command name, channel and app go in the path. The body is encoded with kotlinx
         * serialization, and the answer is decoded as an Action.
         */
        @PUT("/front/v8/channels/{channelId}/apps/{appId}/commands/{name}")
        suspend fun awaitCallCommand(
            @Path("channelId") channelId: String,
            @Path("appId") appId: String,
            @Path("name") commandName: String,
            @Body body: CallCommandRequestBody,
        ): Action

        /**
         * The widget is triggered with no request body at all.
         */
        @PUT("/front/v8/channels/{channelId}/app-widgets/{appWidgetId}")
        suspend fun awaitTriggerAppWidget(
            @Path("channelId") channelId: String,
            @Path("appWidgetId") appWidgetId: String,
        ): Action

        /**
         * The answer is decoded directly as the web action type, not as the general Action.
         */
        @PUT("/front/v8/channels/{channelId}/apps/{appId}/medium-link")
        suspend fun callMediumLink(@Path("channelId") channelId: String, @Path("appId") appId: String): Action.Web

        /**
         * This asks for a token for one app of the channel.
         */
        @PUT("/front/v8/channels/{channelId}/apps/{appId}/token")
        suspend fun createAuthToken(
            @Path("channelId") channelId: String,
            @Path("appId") appId: String,
            @Body body: CreateAuthTokenRequestBody,
        ): AuthToken

        /**
         * The refresh call names no channel or app in its path. Everything it needs goes in the
         * body.
         */
        @PUT("/front/v8/token/refresh")
        suspend fun refreshAuthToken(@Body body: RefreshAuthTokenRequestBody): AuthToken
    }
}
