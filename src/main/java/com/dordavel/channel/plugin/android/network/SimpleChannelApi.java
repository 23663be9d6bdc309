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
import com.dordavel.rx.f_2;

import xp0.c_2;
import xp0.e_2;
import xp0.i_2;
import xp0.o_2;
import xp0.s_2;

public interface SimpleChannelApi {
    @Success
    @e_2
    @o_2("/front/v8/channels/{channelId}/touch")
    f_2<UserRepo> touch(@s_2("channelId") String channelId, @c_2("sessionJWT") String sessionToken);

    @Success
    @e_2
    @o_2("/front/v8/channels/{channelId}/events")
    f_2<Void> trackEvent(@s_2("channelId") String channelId, @c_2("name") String eventName, @c_2("property") String property, @c_2("sessionJWT") String sessionToken);

    /**
     * boot takes its language as an argument labelled Accept-Language, the same name
     * LanguageInterceptor checks before supplying its own.
     */
    @Success
    @e_2
    @o_2("/front/v8/elastic/plugins/{key}/boot")
    f_2<PluginRepo> boot(@i_2("Accept-Language") String languageKey, @s_2("key") String key, @c_2("memberId") String memberId, @c_2("memberHash") String memberHash, @c_2("unsubscribeEmail") Boolean unsubscribeEmail, @c_2("unsubscribeTexting") Boolean unsubscribeTexting, @c_2("profile") String profile, @c_2("veilId") String veilId);
}
