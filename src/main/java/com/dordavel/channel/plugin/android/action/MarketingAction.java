/*
 * Reports click and view events for marketing messages, routing on marketing.getType() to either
 * the one-time-message or the campaign endpoints. Both methods do nothing when a required value is
 * null or when the type is neither "oneTimeMsg" nor "campaign". Every request's result is ignored
 * through a plain RestSubscriber.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.network.RestSubscriber;

import io.channel.plugin.android.store.UserStore;

public class MarketingAction {

    public static void sendClickEvent(Marketing marketing, String actionId, String buttonId) {
        User user = UserStore.get().getUser().get();

        // Clicks require the stored user, its id and buttonId. marketing.getId() and actionId are
        // not checked here and are passed on as they are, possibly null.
        if (marketing != null && marketing.getType() != null && user != null && user.getId() != null && buttonId != null) {

            switch (marketing.getType()) {
                case "oneTimeMsg":
                    Api.oneTimeMsgClick(
                            marketing.getId(),
                            user.getId(),
                            buttonId,
                            actionId)
                            .run(new RestSubscriber<>());
                    break;
                case "campaign":
                    Api.sendCampaignClickEvent(
                            marketing.getId(),
                            user.getId(),
                            buttonId,
                            actionId)
                            .run(new RestSubscriber<>());
                    break;
                // Unknown marketing types are ignored without any request.
                default:
                    break;
            }
        }
    }

    public static void sendViewEvent(Marketing marketing, String actionId) {
        // Views check the marketing id and actionId, but need no user, unlike clicks.
        if (marketing != null && marketing.getId() != null && marketing.getType() != null && actionId != null) {
            switch (marketing.getType()) {
                case "oneTimeMsg":
                    Api.oneTimeMsgView(
                            marketing.getId(),
                            actionId
                    ).run(new RestSubscriber<>());
                    break;
                case "campaign":
                    Api.sendCampaignViewEvent(
                            marketing.getId(),
                            actionId
                    ).run(new RestSubscriber<>());
                    break;
                default:
                    break;
            }
        }
    }
}
