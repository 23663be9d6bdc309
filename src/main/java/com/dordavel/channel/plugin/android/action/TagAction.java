/*
 * Adds or removes user tags through the API and reports the outcome to an optional
 * UserUpdateCallback. Both methods share one pattern: on success the callback gets a null
 * exception and an open-model User built from the returned repo. On failure it gets a
 * ChannelException carrying the error message, with a null user. A null callback turns either
 * request into fire-and-forget, and both requests are tagged with cancelBy(ActionType.SHUTDOWN).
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

import java.util.List;

public class TagAction {

    /**
     * tags is passed straight to Api.addTags, with no null or empty check in this method.
     */
    public static void addTags(List<String> tags, UserUpdateCallback userUpdateCallback) {
        Api.addTags(tags)
                .cancelBy(ActionType.SHUTDOWN)
                .run(new RestSubscriber<UserRepo>() {
                    @Override
                    public void onSuccess(UserRepo repo) {
                        if (userUpdateCallback != null) {
                            // The repo's user is converted to the public User model before it is
                            // handed to the callback; UserStore is not updated here.
                            userUpdateCallback.onComplete(null, User.newInstance(repo.getUser()));
                        }
                    }

                    @Override
                    public void onError(RetrofitException error) {
                        // Only the error message is kept; the RetrofitException itself is not
                        // passed on to the callback.
                        if (userUpdateCallback != null) {
                            userUpdateCallback.onComplete(
                                    ChannelException.newInstance(error.getMessage()),
                                    null);
                        }
                    }
                });
    }

    /**
     * This mirrors addTags exactly except for the endpoint, so a change to the callback contract
     * must be made in both methods.
     */
    public static void removeTags(List<String> tags, UserUpdateCallback userUpdateCallback) {
        Api.removeTags(tags)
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
    }
}
