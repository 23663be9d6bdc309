/*
 * Network actions for the current user: closing the pop-up, touching the channel, changing a
 * single boolean field, and applying a caller-built update. updateField writes the returned user
 * into UserStore, while updateUser only reports through its callback and never touches UserStore.
 * Every request except closePopUp is tagged with cancelBy, and all of them tag
 * ActionType.SHUTDOWN.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.open.callback.UserUpdateCallback;
import com.dordavel.channel.plugin.android.open.exception.ChannelException;
import com.dordavel.channel.plugin.android.open.model.User;
import com.dordavel.channel.plugin.android.open.model.UserData;
import com.dordavel.channel.plugin.android.util.RequestUtils;

import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.UserStore;

public class UserAction {

    public static void closePopUp() {
        // No precondition is checked, and the result is ignored through a plain RestSubscriber.
        Api.closePopUp().run(new RestSubscriber<>());
    }

    public static void touch() {
        Channel channel = ChannelStore.get().getChannelState().get();
        String jwt = ChannelFrontJWT.getJwt();
        // touch needs both the current channel and a JWT and is skipped otherwise. It is tagged
        // TOUCH through runBy and is run without a subscriber.
        if (channel != null && jwt != null) {
            Api.touch(channel.getId(), jwt)
                    .runBy(ActionType.TOUCH)
                    .cancelBy(ActionType.SOCKET_DISCONNECTED, ActionType.SHUTDOWN)
                    .run();
        }
    }

    /**
     * Sends a form with the single key fieldName. For example, updateField("x", true) sends just
     * x=true. Only onSuccess is overridden, so errors are ignored and UserStore keeps its previous
     * user.
     */
    public static void updateField(String fieldName, boolean value) {
        Api.updateUser(RequestUtils.form()
                        .set(fieldName, value)
                        .create())
                .cancelBy(ActionType.SHUTDOWN)
                .run(new RestSubscriber<UserRepo>() {
                    @Override
                    public void onSuccess(UserRepo repo) {
                        UserStore.get().getUser().set(repo.getUser());
                    }
                });
    }

    public static void updateUser(UserData userData, UserUpdateCallback userUpdateCallback) {
        // Null userData or a null request body skips the request entirely.
        if (userData != null && userData.getRequestBody() != null) {
            Api.updateUser(userData.getRequestBody())
                    .cancelBy(ActionType.SHUTDOWN)
                    .run(new RestSubscriber<UserRepo>() {
                        @Override
                        public void onSuccess(UserRepo repo) {
                            if (userUpdateCallback != null) {
                                userUpdateCallback.onComplete(null, User.newInstance(repo.getUser()));
                            }
                        }

                        @Override
                        public void onError(RetrofitException error) {
                            if (userUpdateCallback != null) {
                                userUpdateCallback.onComplete(
                                        ChannelException.newInstance(error.getMessage()),
                                        null);
                            }
                        }
                    });
        } else {
            // The callback still receives an outcome in that case, a ChannelException, so the
            // caller is never left waiting when the payload is missing.
            if (userUpdateCallback != null) {
                userUpdateCallback.onComplete(
                        ChannelException.newInstance("Request payload cannot be empty"),
                        null
                );
            }
        }
    }
}
