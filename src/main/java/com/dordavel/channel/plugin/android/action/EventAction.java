/*
 * Sends analytics events to the tracking API using the latest booted channel id from preferences
 * and the current front JWT. trackPageView wraps track with a fixed "PageView" event that has an
 * empty property map.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.etc.Event;

import io.channel.plugin.android.global.ChannelFrontJWT;

import java.util.HashMap;

public class EventAction {

    public static void track(Event event) {
        String channelId = PrefSupervisor.getLatestBootedChannelId(ChannelIO.getAppContext());
        String jwt = ChannelFrontJWT.getJwt();
        // The event is dropped silently when either the channel id or the JWT is missing. run()
        // takes no subscriber, so the outcome is never reported.
        if (channelId != null && jwt != null) {
            Api
                    .trackEvent(channelId, event.getName(), event.getPropertyToJson(), jwt)
                    .run();
        }
    }

    public static void trackPageView() {
        Event event = new Event("PageView", new HashMap<>());
        EventAction.track(event);
    }
}
