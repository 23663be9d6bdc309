/*
 * What ChannelIO forwards to once initialize has run. Building it registers the plug-in on the
 * Application: ActivityInterceptor on every activity, LifecycleController on the process (socket
 * and clock while the app is in the foreground). The listener is held by ChannelActionHandler, which
 * passes it the messenger, badge and popup changes while the plug-in is booted. boot asks the server whether this plug-in version
 * may run, then boots; a good answer fills the stores, the session token and the latest boot data,
 * registers the push token, fetches a popup that waits for the user and reports SUCCESS with the
 * user. shutdown cancels the plug-in's
 * requests, closes its socket and forgets the booted channel, user and token; sleep does the same
 * but keeps the latest boot data, so push notifications still find the user. A boot while the app is in the foreground
 * connects the socket at once. While booted, the chat screen's send managers run. A chat and a
 * workflow open the chat screen; showMessenger opens the lounge (LoungeActivity).
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.global.LifecycleController;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;
import com.dordavel.channel.plugin.android.open.model.User;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.push.ChannelPushManager;
import com.dordavel.channel.plugin.android.util.BootManager;
import com.dordavel.channel.plugin.android.util.L;

import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.store.AppearanceStore;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.PageStore;
import io.channel.plugin.android.store.PopupStore;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.store.UserStore;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RealChannelIO {

    private static final String VERSION = "13.3.0";

    private final Application application;
    private final ChannelActionHandler actionHandler = new ChannelActionHandler();
    private final LifecycleController lifecycleController = new LifecycleController();
    private Subscription bootSubscription;

    RealChannelIO(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new ActivityInterceptor());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleController);
    }

    Application getApplication() {
        return application;
    }

    ChannelPluginListener getListener() {
        return actionHandler.getListener();
    }

    void setListener(ChannelPluginListener listener) {
        actionHandler.setListener(listener);
    }

    void clearListener() {
        actionHandler.clearListener();
    }

    void boot(BootConfig config, BootCallback callback) {
        // A boot replaces the one still running, and starts from a plug-in that is not booted.
        cancelBoot();
        clear();

        // The version check reports to the callback itself and stops the chain when it fails.
        bootSubscription = Api.getApi().getPackage(VERSION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(packageRepo -> BootManager.isValidVersion(packageRepo, config, callback))
                .flatMap(packageRepo -> BootManager.bootPlugin(config).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        plugin -> {
                            if (BootManager.isValidPlugin(plugin, callback)) {
                                onBoot(config, plugin);
                                if (callback != null) {
                                    callback.onComplete(BootStatus.SUCCESS, User.newInstance(plugin.getUser()));
                                }
                            }
                        },
                        error -> BootManager.sendNetworkError(callback, RetrofitException.createException(error))
                );
    }

    private void onBoot(BootConfig config, PluginRepo plugin) {
        ChannelFrontJWT.setJwt(plugin.getSessionJWT());
        if (plugin.getVeilId() != null) {
            PrefSupervisor.setVeilId(application, plugin.getVeilId());
        }
        PrefSupervisor.setLatestBootData(application, config, plugin.getChannel().getId(), plugin.getUser().getId());

        SettingsStore.get().getLanguage().set(Language.fromString(config.getLanguage()));
        SettingsStore.get().getChannelButtonOptionState().set(config.getChannelButtonOption());
        SettingsStore.get().getHidePopup().set(config.isHidePopup());
        SettingsStore.get().getBubbleOptionState().set(config.getBubbleOption());
        SettingsStore.get().getTrackDefaultEvent().set(config.isTrackDefaultEvent());
        if (config.getAppearance() != null) {
            AppearanceStore.get().getAppearance().set(config.getAppearance());
        }

        UserStore.get().getUser().set(plugin.getUser());
        ChannelStore.get().getChannelState().set(plugin.getChannel());
        GlobalStore.get().getBootState().set(true);
        ChatManager.initialize();
        actionHandler.handle();
        if (lifecycleController.isForeground()) {
            lifecycleController.doOnActivated();
        }
        // The user has a popup waiting from before the boot.
        if (plugin.getUser().getPopUpChatId() != null) {
            ChatAction.fetchPopUpChat(plugin.getChannel().getId());
        }

        registerPushToken();
    }

    void registerPushToken() {
        ChannelPushManager.registerPushToken(application);
    }

    void openChat(Activity activity, String chatId, String parent) {
        if (openMessenger("chat")) {
            ChatUtils.createChatActivityIntent(activity, PageStore.get().getPage().get())
                    .putExtra(Const.EXTRA_CHAT_ID, chatId)
                    .putExtra(Const.EXTRA_CHAT_PRESET_MESSAGE, parent)
                    .startActivity();
        }
    }

    void openWorkflow(Activity activity, String key) {
        if (openMessenger("workflow")) {
            ChatUtils.createChatActivityIntent(activity, PageStore.get().getPage().get())
                    .putExtra(Const.EXTRA_WORKFLOW_ID, key)
                    .putExtra(Const.EXTRA_ENTERED_FROM_OPEN_WORKFLOW, true)
                    .startActivity();
        }
    }

    void showMessenger(Activity activity) {
        if (openMessenger("messenger")) {
            activity.startActivity(new Intent(activity, LoungeActivity.class));
        }
    }

    /**
     * Whether the screen may open: only a booted plug-in opens its screens.
     */
    private boolean openMessenger(String screen) {
        if (!ChannelIO.isBooted()) {
            L.e("Fail to open " + screen + ", boot first");
            return false;
        }
        return true;
    }

    void shutdown() {
        sleep();
        PrefSupervisor.clearLatestBootData(application);
    }

    void sleep() {
        cancelBoot();
        Action.invoke(ActionType.SHUTDOWN);
        clear();
    }

    private void cancelBoot() {
        if (bootSubscription != null && !bootSubscription.isUnsubscribed()) {
            bootSubscription.unsubscribe();
        }
        bootSubscription = null;
    }

    private void clear() {
        actionHandler.unHandle();
        lifecycleController.doOnDeactivated();
        ChatManager.release();
        ChannelFrontJWT.setJwt(null);
        GlobalStore.get().getBootState().set(false);
        ChannelStore.get().getChannelState().set(null);
        UserStore.get().getUser().set(null);
        PopupStore.get().getPopupMessage().set(null);
    }
}
