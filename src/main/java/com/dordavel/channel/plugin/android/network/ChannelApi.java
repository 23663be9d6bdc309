/*
 * The plug-in's front REST calls made with the session client of ServiceFactory.create (its
 * RetrofitInterceptor adds the session header). Form bodies are the JSON bodies RequestUtils
 * builds; the push token calls take the session token as an argument, like SimpleChannelApi. A user
 * chat comes with its messages; a new one is created by a post.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.model.repo.ChannelOperationsRepo;
import com.dordavel.channel.plugin.android.model.repo.EmptyRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.repo.ManagersRepo;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo;
import com.dordavel.channel.plugin.android.model.repo.PackageRepo;
import com.dordavel.channel.plugin.android.model.repo.TranslationRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.model.rest.Language;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Each path begins with a slash, so Retrofit resolves it from the root of the base url's host.
 * Each method returns an observable, and nothing is sent until that observable is subscribed, for
 * example by ApiCaller.call.
 */
public interface ChannelApi {
    /**
     * The package name is fixed in the path, and only the version is filled in.
     */
    @GET("/front/v8/packages/com.dordavel.channel.plugin.android/versions/{version}")
    Observable<PackageRepo> getPackage(@Path("version") String version);

    @PATCH("/front/v8/users/me")
    Observable<UserRepo> updateUser(@Body RequestBody body);

    @PUT("/front/v8/users/me/tags")
    Observable<UserRepo> addTags(@Body RequestBody body);

    /**
     * Retrofit expands the list into repeated parameters, so the tags a and b become
     * tags=a&tags=b. The managerIds and types lists below are expanded the same way.
     */
    @DELETE("/front/v8/users/me/tags")
    Observable<UserRepo> removeTags(@Query("tags") List<String> tags);

    @PUT("/front/v8/users/me/pop-up")
    Observable<EmptyRepo> closePopUp();

    /**
     * The channel goes as a query parameter. The answer is a full UserChatRepo, which updates the
     * manager and bot stores when it arrives.
     */
    @GET("/front/v8/users/me/pop-up")
    Observable<UserChatRepo> getPopUpChat(@Query("channelId") String channelId);

    @GET("/front/v8/user-chats/{userChatId}")
    Observable<UserChatRepo> getUserChat(@Path("userChatId") String userChatId);

    @POST("/front/v8/user-chats")
    Observable<UserChatRepo> createUserChat(@Body RequestBody body);

    @POST("/front/v8/user-chats/{userChatId}/messages")
    Observable<MessageRepo> sendMessage(@Path("userChatId") String userChatId, @Body RequestBody body);

    /**
     * This marks the chat's messages as read, and its answer carries nothing.
     */
    @PUT("/front/v8/user-chats/{userChatId}/messages/read")
    Observable<EmptyRepo> read(@Path("userChatId") String userChatId);

    @GET("/front/v8/managers")
    Observable<ManagersRepo> getManagers(@Query("managerIds") List<String> managerIds);

    /**
     * The session token is passed explicitly as the x-session header. Retrofit leaves out a header
     * whose value is null.
     */
    @POST("/front/v8/users/me/push-tokens")
    Observable<EmptyRepo> sendToken(@Body RequestBody body, @Header("x-session") String sessionToken);

    /**
     * Unlike sendToken, this call also sets Accept-Language itself and names the token by its key
     * in the path.
     */
    @DELETE("/front/v8/users/me/push-tokens/{key}")
    Observable<EmptyRepo> deleteToken(@Header("Accept-Language") String language, @Path("key") String key, @Header("x-session") String sessionToken);

    /**
     * This call names the person in the path instead of "me", and it takes no session header
     * argument.
     */
    @DELETE("/front/v8/users/{personId}/push-tokens/{key}")
    Observable<EmptyRepo> deleteUserToken(@Path("key") String key, @Path("personId") String personId);

    @PUT("/front/v8/user-chats/{userChatId}/messages/receive")
    Observable<EmptyRepo> receivePushNotification(@Path("userChatId") String userChatId);

    /**
     * Countries and languages arrive as bare JSON arrays, not wrapped in a repo.
     */
    @GET("/front/v8/countries")
    Observable<List<Country>> getCountries();

    @GET("/front/v8/languages")
    Observable<List<Language>> getAvailableLanguages();

    /**
     * The channel, message and language here are the same three parts that
     * TranslationInfo.createKey joins into a store key.
     */
    @GET("/front/v8/channels/{channelId}/messages/{messageId}/translate")
    Observable<TranslationRepo> getTranslatedMessage(@Path("channelId") String channelId, @Path("messageId") String messageId, @Query("language") String language);

    /**
     * Click calls carry the user, the button and the action, while view calls carry only the
     * action. Retrofit drops a query parameter whose value is null.
     */
    @POST("/front/v8/one-time-msgs/{id}/click")
    Observable<EmptyRepo> oneTimeMsgClick(@Path("id") String id, @Query("userId") String userId, @Query("buttonId") String buttonId, @Query("actionId") String actionId);

    @POST("/front/v8/one-time-msgs/{id}/view")
    Observable<EmptyRepo> oneTimeMsgView(@Path("id") String id, @Query("actionId") String actionId);

    @POST("/front/v8/campaigns/{id}/click")
    Observable<EmptyRepo> sendCampaignClickEvent(@Path("id") String id, @Query("userId") String userId, @Query("buttonId") String buttonId, @Query("actionId") String actionId);

    @POST("/front/v8/campaigns/{id}/view")
    Observable<EmptyRepo> sendCampaignViewEvent(@Path("id") String id, @Query("actionId") String actionId);

    /**
     * A null page or mainChatId is left out of the query string.
     */
    @GET("/front/v8/channels/{channelId}/lounge")
    Observable<LoungeRepo> getLounge(@Path("channelId") String channelId, @Query("page") String page, @Query("mainChatId") String mainChatId);

    @GET("/front/v8/channels/{channelId}/operations")
    Observable<ChannelOperationsRepo> getOperationsAndOperators(@Path("channelId") String channelId);

    /**
     * The types normally come from the lounge's loungeMediaTypes.
     */
    @GET("/front/v8/channels/{channelId}/lounge-media")
    Observable<LoungeMediaRepo> getLoungeMedia(@Path("channelId") String channelId, @Query("types") List<String> types);

    @GET("/front/v8/app-messengers/{name}/connect")
    Observable<MessengerConnectRepo> getMessengerConnect(@Path("name") String name);

    @PUT("/front/v8/user-chats/read-all")
    Observable<EmptyRepo> readAll();

    /**
     * This leaves a user chat by deleting it for the user. The answer is empty.
     */
    @DELETE("/front/v8/user-chats/{userChatId}")
    Observable<EmptyRepo> leaveUserChat(@Path("userChatId") String userChatId);
}
