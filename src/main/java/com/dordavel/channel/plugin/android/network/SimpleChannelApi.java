/*
 * Declares three calls for the client built by ServiceFactory.simpleCreate: touch returns a
 * UserRepo, trackEvent returns no body, and boot returns a PluginRepo. Because that client has no
 * session interceptor, touch and trackEvent take the session token as an explicit sessionJWT
 * argument.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.annotation.Success;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SimpleChannelApi {
    @Success
    @FormUrlEncoded
    @POST("/front/v8/channels/{channelId}/touch")
    Observable<UserRepo> touch(@Path("channelId") String channelId, @Field("sessionJWT") String sessionToken);

    @Success
    @FormUrlEncoded
    @POST("/front/v8/channels/{channelId}/events")
    Observable<Void> trackEvent(@Path("channelId") String channelId, @Field("name") String eventName, @Field("property") String property, @Field("sessionJWT") String sessionToken);

    /**
     * boot takes its language as an argument labelled Accept-Language, the same name
     * LanguageInterceptor checks before supplying its own.
     */
    @Success
    @FormUrlEncoded
    @POST("/front/v8/elastic/plugins/{key}/boot")
    Observable<PluginRepo> boot(@Header("Accept-Language") String languageKey, @Path("key") String key, @Field("memberId") String memberId, @Field("memberHash") String memberHash, @Field("unsubscribeEmail") Boolean unsubscribeEmail, @Field("unsubscribeTexting") Boolean unsubscribeTexting, @Field("profile") String profile, @Field("veilId") String veilId);
}
