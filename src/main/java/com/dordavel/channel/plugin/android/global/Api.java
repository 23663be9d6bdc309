/*
 * One plug-in request waiting to run, and the calls that make them. runBy names the action the
 * request runs as (a newer request of that action replaces it) and cancelBy the actions that
 * cancel it; run subscribes it on the io scheduler, answers on the main thread and keeps its
 * subscriber on Action's bus until the result or the error has arrived. The three services are
 * built on first use and then shared.
 */
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState;
import com.dordavel.channel.plugin.android.model.repo.ChannelOperationsRepo;
import com.dordavel.channel.plugin.android.model.repo.EmptyRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.repo.ManagersRepo;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo;
import com.dordavel.channel.plugin.android.model.repo.TranslationRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.ChannelApi;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.network.SimpleChannelApi;
import com.dordavel.channel.plugin.android.util.RequestUtils;

import io.channel.plugin.android.network.MediaChannelApi;
import io.channel.plugin.android.store.BotStore;
import io.channel.plugin.android.store.ChannelOperationStore;
import io.channel.plugin.android.store.ManagerStore;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps one request observable; nothing is subscribed until run, and runBy and cancelBy only
 * record types for it. The factories from getLoungeBundle on return ApiCaller instead, so these
 * settings and Action do not apply to them here.
 */
public class Api<T> {

    /**
     * Guarded only by the getters' class lock; read them through the getters, since a direct read
     * may still be null.
     */
    private static ChannelApi api;
    private static SimpleChannelApi simpleApi;
    private static MediaChannelApi mediaApi;

    private final Observable<T> observable;
    /**
     * Null unless runBy is called; Action.addSubscriber replaces a running request only when this
     * is non-null.
     */
    private ActionType actionType;
    /**
     * Empty by default, so Action.invoke finds nothing to match; cancelBy replaces the array
     * rather than appending, so only its last call counts.
     */
    private ActionType[] cancelTypes = new ActionType[]{};

    /**
     * Keeps the observable as given; the subscription only starts in run.
     */
    public Api(Observable<T> observable) {
        this.observable = observable;
    }

    /**
     * Returns this for chaining, e.g. Api.getCountries().runBy(ActionType.FETCH_COUNTRIES).run().
     */
    public Api<T> runBy(ActionType actionType) {
        this.actionType = actionType;
        return this;
    }

    public Api<T> cancelBy(ActionType... cancelTypes) {
        this.cancelTypes = cancelTypes;
        return this;
    }

    /**
     * Uses a fresh default RestSubscriber for callers that pass no subscriber of their own.
     */
    public Subscription run() {
        return run(new RestSubscriber<>());
    }

    public Subscription run(RestSubscriber<T> subscriber) {
        // The types go onto the subscriber before it is registered, because addSubscriber reads
        // its action type at once and invoke later reads its cancel types.
        subscriber.setActionSubscription(actionType, cancelTypes);
        // Registering before subscribing means a second run under the same type, e.g. two
        // FETCH_COUNTRIES requests, unsubscribes the first right here, and a cancelling action
        // arriving mid-flight can find this one.
        Action.addSubscriber(subscriber);
        // onBackpressureBuffer holds items the main-thread subscriber has not yet taken; the
        // returned Subscription lets the caller stop the request before its result arrives,
        // without waiting for an action.
        return observable
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Static synchronized, so the three getters share the class lock and concurrent first calls
     * build only one service each.
     */
    public static synchronized ChannelApi getApi() {
        if (api == null) {
            api = ServiceFactory.create();
        }
        return api;
    }

    public static synchronized SimpleChannelApi getSimpleApi() {
        if (simpleApi == null) {
            simpleApi = ServiceFactory.simpleCreate();
        }
        return simpleApi;
    }

    public static synchronized MediaChannelApi getMediaApi() {
        if (mediaApi == null) {
            mediaApi = ServiceFactory.mediaCreate();
        }
        return mediaApi;
    }

    /**
     * touch and trackEvent use the simple service and take the jwt as an argument, unlike the
     * calls below that go through getApi.
     */
    public static Api<UserRepo> touch(String channelId, String jwt) {
        return new Api<>(getSimpleApi().touch(channelId, jwt));
    }

    public static Api<Void> trackEvent(String channelId, String name, String property, String jwt) {
        return new Api<>(getSimpleApi().trackEvent(channelId, name, property, jwt));
    }

    public static Api<UserRepo> updateUser(RequestBody body) {
        return new Api<>(getApi().updateUser(body));
    }

    public static Api<UserRepo> addTags(List<String> tags) {
        // Tags are wrapped in a form body under the key tags, whereas removeTags hands the list to
        // the service as it is.
        return new Api<>(getApi().addTags(RequestUtils.form().set("tags", tags).create()));
    }

    public static Api<UserRepo> removeTags(List<String> tags) {
        return new Api<>(getApi().removeTags(tags));
    }

    public static Api<EmptyRepo> closePopUp() {
        return new Api<>(getApi().closePopUp());
    }

    public static Api<UserChatRepo> getPopUpChat(String channelId) {
        return new Api<>(getApi().getPopUpChat(channelId));
    }

    public static Api<UserChatRepo> getUserChat(String userChatId) {
        return new Api<>(getApi().getUserChat(userChatId));
    }

    public static Api<UserChatRepo> createUserChat(RequestBody body) {
        return new Api<>(getApi().createUserChat(body));
    }

    public static Api<MessageRepo> sendMessage(String userChatId, RequestBody body) {
        return new Api<>(getApi().sendMessage(userChatId, body));
    }

    public static Api<EmptyRepo> read(String userChatId) {
        return new Api<>(getApi().read(userChatId));
    }

    public static Api<ManagersRepo> getManagers(List<String> managerIds) {
        return new Api<>(getApi().getManagers(managerIds));
    }

    public static Api<EmptyRepo> sendToken(RequestBody body, String jwt) {
        return new Api<>(getApi().sendToken(body, jwt));
    }

    public static Api<EmptyRepo> deleteToken(String key, String personId) {
        return new Api<>(getApi().deleteUserToken(key, personId));
    }

    public static Api<List<Country>> getCountries() {
        return new Api<>(getApi().getCountries());
    }

    public static Api<TranslationRepo> getTranslatedMessage(String channelId, String messageId, String language) {
        return new Api<>(getApi().getTranslatedMessage(channelId, messageId, language));
    }

    public static Api<EmptyRepo> oneTimeMsgClick(String id, String userId, String buttonId, String actionId) {
        return new Api<>(getApi().oneTimeMsgClick(id, userId, buttonId, actionId));
    }

    public static Api<EmptyRepo> oneTimeMsgView(String id, String actionId) {
        return new Api<>(getApi().oneTimeMsgView(id, actionId));
    }

    public static Api<EmptyRepo> sendCampaignClickEvent(String id, String userId, String buttonId, String actionId) {
        return new Api<>(getApi().sendCampaignClickEvent(id, userId, buttonId, actionId));
    }

    public static Api<EmptyRepo> sendCampaignViewEvent(String id, String actionId) {
        return new Api<>(getApi().sendCampaignViewEvent(id, actionId));
    }

    /** The lounge's chats; the managers and bots in them join the stores. */
    public static ApiCaller<LoungeBundleState> getLoungeBundle(String channelId, String page, String mainChatId) {
        // map runs before the caller receives anything: managers and bots are upserted into their
        // stores, a null list is skipped, and the caller gets repo.toState() rather than the repo.
        return new ApiCaller<>(getApi().getLounge(channelId, page, mainChatId).map(repo -> {
            if (repo.getManagers() != null) ManagerStore.get().getManagers().upsert(repo.getManagers());
            if (repo.getBots() != null) BotStore.get().getBots().upsert(repo.getBots());
            return repo.toState();
        }));
    }

    /** Fills the channel operation store and the operators now working. */
    public static ApiCaller<ChannelOperationsRepo> getOperationsAndOperators(String channelId) {
        // doOnNext fills the stores as a side effect and passes the repo through unchanged; a null
        // list leaves its store as it was, and operators go through set while operations go
        // through upsert.
        return new ApiCaller<>(getApi().getOperationsAndOperators(channelId).doOnNext(repo -> {
            if (repo.getChannelOperations() != null) ChannelOperationStore.get().getChannelOperations().upsert(repo.getChannelOperations());
            if (repo.getOperators() != null) ManagerStore.get().getOperators().set(repo.getOperators());
        }));
    }

    /**
     * This and the calls below emit the service's result with no store update.
     */
    public static ApiCaller<LoungeMediaRepo> getLoungeMedia(String channelId, List<String> types) {
        return new ApiCaller<>(getApi().getLoungeMedia(channelId, types));
    }

    public static ApiCaller<MessengerConnectRepo> getMessengerConnect(String name) {
        return new ApiCaller<>(getApi().getMessengerConnect(name));
    }

    public static ApiCaller<EmptyRepo> readAll() {
        return new ApiCaller<>(getApi().readAll());
    }

    public static ApiCaller<EmptyRepo> leaveUserChat(String userChatId) {
        return new ApiCaller<>(getApi().leaveUserChat(userChatId));
    }
}
