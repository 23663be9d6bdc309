/*
 * Static public entry point: initialize creates the single RealChannelIO, and boot, messenger,
 * chat, workflow, listener, shutdown, sleep and push-token calls are forwarded to it. Before
 * initialize those calls are dropped, return null or false, or in the case of boot report
 * NOT_INITIALIZED. Tag and user updates also need a booted channel, judged by ChannelStore holding
 * a channel state, and otherwise answer their callback with an error. Page, appearance, launcher
 * and popup calls write straight to shared stores and need neither step.
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dordavel.channel.plugin.android.action.EventAction;
import com.dordavel.channel.plugin.android.action.TagAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.bind.EmptyBinderController;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.etc.Event;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.callback.UserUpdateCallback;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.exception.ChannelException;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;
import com.dordavel.channel.plugin.android.open.model.UserChatProfileData;
import com.dordavel.channel.plugin.android.open.model.UserData;
import com.dordavel.channel.plugin.android.push.ChannelPushClient;
import com.dordavel.channel.plugin.android.push.ChannelPushManager;
import com.dordavel.channel.plugin.android.util.ListUtils;

import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.open.model.Appearance;
import io.channel.plugin.android.store.AppearanceStore;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.PageStore;
import io.channel.plugin.android.store.PopupStore;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.store.UserChatProfileDataStore;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ChannelIO {

    private static EmptyBinderController emptyBinderController = new EmptyBinderController();
    // The single delegate; null until initialize succeeds, and never replaced afterwards because a
    // second initialize is refused.
    private static RealChannelIO realChannelIO;
    // Read by ActivityInterceptor each time an activity starts; true unless a successful
    // initialize passed false.
    private static boolean attachChannelView = true;
    private static boolean isDebugMode;

    public static void addTags(String... tags) {
        if (tags != null) {
            // No callback is given here, so a call made before boot is dropped silently; a null
            // varargs array is ignored outright.
            addTags(ListUtils.newArrayList(tags), null);
        }
    }

    public static void addTags(List<String> tags, UserUpdateCallback callback) {
        if (isBooted()) {
            TagAction.addTags(tags, callback);
        } else {
            // The callback receives an error and a null result; without a callback the call is
            // dropped silently.
            if (callback != null) callback.onComplete(ChannelException.newInstance("Please boot first"), null);
        }
    }

    public static void boot(BootConfig config) {
        boot(config, null);
    }

    public static void boot(BootConfig config, BootCallback callback) {
        // Both this check and the config check report NOT_INITIALIZED, so the status alone cannot
        // tell a missing initialize from a missing plugin key; the log message differs.
        if (realChannelIO == null) {
            Log.e("ChannelIO", "Fail to boot, Initialize first");
            if (callback != null) callback.onComplete(BootStatus.NOT_INITIALIZED, null);
            return;
        }

        if (config == null || config.getPluginKey() == null) {
            Log.e("ChannelIO", "Fail to boot, Check boot configuration");
            if (callback != null) callback.onComplete(BootStatus.NOT_INITIALIZED, null);
            return;
        }

        realChannelIO.boot(config, callback);
    }

    public static void clearListener() {
        if (realChannelIO != null) {
            realChannelIO.clearListener();
        }
    }

    public static Context getAppContext() {
        if (realChannelIO != null) {
            // Returns the Application given to initialize, or null before it.
            return realChannelIO.getApplication();
        }

        return null;
    }

    public static ChannelPluginListener getListener() {
        if (realChannelIO != null) {
            return realChannelIO.getListener();
        }

        return null;
    }

    public static boolean hasStoredPushNotification(Activity activity) {
        if (activity != null) {
            return ChannelPushClient.hasStoredPushNotification(activity);
        }

        return false;
    }

    public static void hideChannelButton() {
        // Only the store flag changes here; nothing is tracked, unlike showChannelButton.
        SettingsStore.get().getShowLauncher().set(false);
    }

    public static void hideMessenger() {
        Action.invoke(ActionType.EXIT);
    }

    public static void hidePopup() {
        PopupStore.get().getPopupMessage().set(null);
    }

    public static void initPushToken(String pushToken) {
        // The token is written to preferences first and registration is requested after; before
        // initialize both the context and realChannelIO are null, so the token is neither saved
        // nor registered.
        Context context = getAppContext();
        if (context != null) {
            PrefSupervisor.setDeviceToken(context, pushToken);
        }

        if (realChannelIO != null) {
            realChannelIO.registerPushToken();
        }
    }

    public static void initialize(Application application) {
        initialize(application, true);
    }

    public static void initialize(Application application, boolean attachChannelView) {
        if (application == null) {
            Log.e("ChannelIO", "Fail to 'initialize', Application can't be NULL");
            return;
        }

        // A second call is refused whatever its arguments, so attachChannelView cannot be changed
        // after the first successful initialize.
        if (realChannelIO != null) {
            Log.e("ChannelIO", "Fail to 'initialize', Channel plugin already initialized");
            return;
        }

        // Set only on a successful first call; the refused paths above leave the previous value in
        // place.
        ChannelIO.attachChannelView = attachChannelView;
        realChannelIO = new RealChannelIO(application);
    }

    public static boolean isAttachChannelView() {
        return attachChannelView;
    }

    public static boolean isBooted() {
        // Booted means the channel state store holds a value, which is independent of whether
        // initialize has run.
        return ChannelStore.get().getChannelState().get() != null;
    }

    public static boolean isChannelPushNotification(Map<String, String> message) {
        return ChannelPushManager.isChannelPushNotification(message);
    }

    public static boolean isDebugMode() {
        return isDebugMode;
    }

    public static boolean isInitialized() {
        return realChannelIO != null;
    }

    public static void openChat(Activity activity, String chatId, String parent) {
        if (activity != null) {
            if (realChannelIO != null) {
                realChannelIO.openChat(activity, chatId, parent);
            }
        }
    }

    public static void openStoredPushNotification(Activity activity) {
        if (activity != null) {
            ChannelPushClient.openStoredPushNotification(activity);
        }
    }

    public static void openWorkflow(Activity activity, String key) {
        if (activity != null) {
            if (realChannelIO != null) {
                realChannelIO.openWorkflow(activity, key);
            }
        }
    }

    public static void receivePushNotification(Context context, Map<String, String> message) {
        if (context != null) {
            ChannelPushManager.receivePushNotification(context, message);
        }
    }

    public static void removeTags(String... tags) {
        if (tags != null) {
            removeTags(ListUtils.newArrayList(tags), null);
        }
    }

    public static void removeTags(List<String> tags, UserUpdateCallback callback) {
        if (isBooted()) {
            TagAction.removeTags(tags, callback);
        } else {
            if (callback != null) callback.onComplete(ChannelException.newInstance("Please boot first"), null);
        }
    }

    public static void resetPage() {
        // Undoes setPage: clears the page, marks it not applied and clears the profile data.
        PageStore.get().getPage().set(null);
        PageStore.get().isPageApplied().set(false);
        UserChatProfileDataStore.get().getUserChatProfile().set(null);
    }

    public static void setAppearance(Appearance appearance) {
        AppearanceStore.get().getAppearance().set(appearance);
    }

    public static void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public static void setListener(ChannelPluginListener listener) {
        if (realChannelIO != null) {
            realChannelIO.setListener(listener);
        }
    }

    public static void setPage(String page) {
        setPage(page, null);
    }

    public static void setPage(String page, Map<String, Object> data) {
        PageStore.get().getPage().set(page);
        // The applied flag becomes true even when page is null, which is how setPage(null) differs
        // from resetPage: a null page that is applied versus no page applied at all.
        PageStore.get().isPageApplied().set(true);
        // A profile object is always stored, wrapping a null map when data is omitted.
        UserChatProfileDataStore.get().getUserChatProfile().set(new UserChatProfileData(data));
    }

    public static void showChannelButton() {
        // Only a change from hidden to shown does anything; calling this while the launcher is
        // already shown neither sets the flag nor tracks.
        if (!SettingsStore.get().getShowLauncher().get()) {
            SettingsStore.get().getShowLauncher().set(true);

            if (isBooted()) {
                // A page view is tracked only when the channel is booted and default-event
                // tracking is enabled in settings.
                if (SettingsStore.get().getTrackDefaultEvent().get()) {
                    EventAction.trackPageView();
                }
            }
        }
    }

    public static void showMessenger(Activity activity) {
        if (activity != null) {
            if (realChannelIO != null) {
                realChannelIO.showMessenger(activity);
            }
        }
    }

    public static void shutdown() {
        if (realChannelIO != null) {
            realChannelIO.shutdown();
        }
    }

    public static void sleep() {
        if (realChannelIO != null) {
            realChannelIO.sleep();
        }
    }

    public static void track(String name) {
        track(name, null);
    }

    public static void track(String name, Map<String, Object> properties) {
        // Name checks come first: null or "" is rejected, "purchase" (8 characters) passes, and a
        // 31-character name is rejected by the limit below.
        if (TextUtils.isEmpty(name)) {
            Log.e("ChannelIO", "Fail to track event. Event name can't be blank or null.");
            return;
        }

        if (name.length() > 30) {
            Log.e("ChannelIO", "Fail to track event. Event name must be 30 characters or less.");
            return;
        }

        // Tracking also needs a front JWT; with none the event is dropped with a log, and there is
        // no boot check of its own here.
        if (ChannelFrontJWT.getJwt() == null) {
            Log.e("ChannelIO", "Fail to track event. Unauthorized access.");
            return;
        }

        EventAction.track(new Event(name, properties));
    }

    public static void updateUser(UserData data, UserUpdateCallback callback) {
        // Same boot gate as the tag calls: before boot only the callback, if any, hears about the
        // failure.
        if (isBooted()) {
            UserAction.updateUser(data, callback);
        } else {
            if (callback != null) callback.onComplete(ChannelException.newInstance("Please boot first"), null);
        }
    }

}
