/*
 * Supports the plugin boot sequence: one method issues the boot request built from a BootConfig,
 * and the others check its results and turn failures into BootStatus values sent to a
 * BootCallback. Each check returns false after reporting to the callback, so callers can stop at
 * the first failed check. The callback may be null, and then only the return value signals
 * failure. The version check also copies boot settings into the global stores when an upgrade is
 * required.
 */
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.repo.PackageRepo;
import com.dordavel.channel.plugin.android.model.repo.PluginRepo;
import com.dordavel.channel.plugin.android.network.HttpStatus;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.option.Language;
import rx.Observable;

import io.channel.plugin.android.store.AppearanceStore;
import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.SettingsStore;

public class BootManager {

    /**
     * Passes the config fields in the order the boot API expects, adding the veil id stored in
     * preferences for the app context.
     */
    public static Observable<PluginRepo> bootPlugin(BootConfig bootConfig) {
        return Api.getSimpleApi().boot(
                bootConfig.getLanguage(),
                bootConfig.getPluginKey(),
                bootConfig.getMemberId(),
                bootConfig.getMemberHash(),
                bootConfig.getUnsubscribeEmail(),
                bootConfig.getUnsubscribeTexting(),
                bootConfig.getProfile(),
                PrefSupervisor.getVeilId(ChannelIO.getAppContext())
        );
    }

    public static boolean isValidPlugin(PluginRepo plugin, BootCallback callback) {
        // A null plugin and one failing isValid() are treated alike and reported as UNKNOWN_ERROR.
        if (plugin == null || !plugin.isValid()) {
            if (callback != null) {
                L.d("Boot error: plugin is not valid");
                callback.onComplete(BootStatus.UNKNOWN_ERROR, null);
            }
            return false;
        }

        return true;
    }

    public static boolean isValidVersion(PackageRepo packageInfo, BootConfig bootConfig, BootCallback callback) {
        // The unsupported flag is cleared first, so a boot that passes this check undoes a flag
        // left by an earlier failed boot.
        GlobalStore.get().isUnsupportedVersion().set(false);

        if (packageInfo == null) {
            L.d("Boot error: package info is not valid");
            if (callback != null) {
                callback.onComplete(BootStatus.UNKNOWN_ERROR, null);
            }
            return false;
        }

        // When an upgrade is required, the flag is raised and the language, channel button, popup
        // and bubble options from the config are still written to the stores before
        // NOT_AVAILABLE_VERSION is reported; appearance is overwritten only when the config
        // supplies one.
        if (packageInfo.isNeedToUpgrade()) {
            L.d(String.format("Boot error: need to upgrade. current version: %s", "13.3.0"));

            GlobalStore.get().isUnsupportedVersion().set(true);
            SettingsStore.get().getLanguage().set(Language.fromString(bootConfig.getLanguage()));
            SettingsStore.get().getChannelButtonOptionState().set(bootConfig.getChannelButtonOption());
            SettingsStore.get().getHidePopup().set(Boolean.valueOf(bootConfig.isHidePopup()));
            SettingsStore.get().getBubbleOptionState().set(bootConfig.getBubbleOption());
            if (bootConfig.getAppearance() != null) {
                AppearanceStore.get().getAppearance().set(bootConfig.getAppearance());
            }

            if (callback != null) {
                callback.onComplete(BootStatus.NOT_AVAILABLE_VERSION, null);
            }
            return false;
        }

        return true;
    }

    /**
     * Turns a request failure into a status; with no callback nothing is reported at all.
     */
    public static void sendNetworkError(BootCallback callback, RetrofitException re) {
        if (callback != null) {
            String message = "Unknown error";
            if (re != null) {
                message = re.getMessage();
                BootStatus status = BootStatus.UNKNOWN_ERROR;
                // Order matters: 402 is tested before the general 4xx case, so a payment error
                // gets REQUIRE_PAYMENT while, say, a 403 gets ACCESS_DENIED; a failure matching
                // none of the cases keeps UNKNOWN_ERROR.
                if (re.getHttpStatus() == HttpStatus.PAYMENT_REQUIRED) {
                    status = BootStatus.REQUIRE_PAYMENT;
                } else if (re.is4xxClientError()) {
                    status = BootStatus.ACCESS_DENIED;
                } else if (re.is5xxServerError()) {
                    status = BootStatus.SERVICE_UNDER_CONSTRUCTION;
                } else if (re.isConnectionTimeOutError()) {
                    status = BootStatus.NETWORK_TIMEOUT;
                }
                callback.onComplete(status, null);
            } else {
                // A null exception carries no status, so UNKNOWN_ERROR is reported with the
                // default message.
                callback.onComplete(BootStatus.UNKNOWN_ERROR, null);
            }
            L.d(String.format("Boot error: %s", message));
        }
    }
}
