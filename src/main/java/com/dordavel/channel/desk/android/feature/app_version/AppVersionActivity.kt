/*
 * Shows the installed version and whether an update is advised, and lets the user start a Play
 * in-app flexible update. onCreate builds the screen, creates an AppUpdateManager and registers a
 * listener that installs the update once it has downloaded. onDestroy unregisters that listener
 * and drops the manager. The update button fetches update info asynchronously and starts the
 * flexible flow only when that type is allowed and an update is available or already in progress.
 * In every other case, and on any failure, it opens the store page instead.
 */
package com.dordavel.channel.desk.android.feature.app_version

import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dordavel.channel.desk.android.databinding.ActivityAppVersionBinding
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences

import app.activity.base.BaseNavigationActivity
import app.extensions.ifTrue
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.AccountChecks
import app.util2.IntentUtils2 as IntentUtils
import app.util2.Logger2 as Logger
import app.util2.PackageInfoProvider

class AppVersionActivity : BaseNavigationActivity<ActivityAppVersionBinding>() {
    /**
     * This is null before onCreate and after onDestroy, and every use is null-safe, so callbacks
     * that arrive after destruction do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private val installStateListener = InstallStateUpdatedListener { state ->
        // 11: the flexible update has been downloaded
        if (state.installStatus() == 11) {
            appUpdateManager?.completeUpdate()
        }
    }

    /**
     * The callback ignores the flow's result because download progress reaches
     * installStateListener instead. It is registered as a field initializer so that it exists
     * before the activity starts.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { _ ->
        }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle(Defaults.appVersion.title.resolveString(this))
        val manager = AppUpdateManagerFactory.create(this)
        manager.registerListener(installStateListener)
        appUpdateManager = manager
        val packageInfo = PackageInfoProvider.getPackageInfo2()
        val versionName = packageInfo?.versionName
        // needUpdate alone decides the icon, the description text and whether the update button is
        // shown.
        val needUpdate = AccountChecks.needUpdateApp(versionName, ChannelDeskPreferences.getLatestVersion())
        binding.iconView.setImageResource(needUpdate.ifTrue(Drawables.updateAvailable, Drawables.latestVersion))
        binding.versionText.setText(
            if (needUpdate) Defaults.appUpdate.updatableDescription.resolveString(this)
            else Defaults.appUpdate.latestVersionDescription.resolveString(this),
        )
        binding.labelText.setText(
            String.format(
                Defaults.appUpdate.currentVersion.resolveString(this),
                versionName,
            ),
        )
        binding.button.let { button ->
            button.visibility = if (needUpdate) View.VISIBLE else View.GONE
            button.setOnClickListener {
                // appUpdateInfo is an asynchronous Task, so the success and failure listeners run
                // later, on completion, rather than inside the click.
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener { updateInfo ->
                    val status = updateInfo.updateAvailability()
                    // A developer-triggered update already in progress also qualifies, so an
                    // interrupted flexible flow can be resumed rather than sending the user to the
                    // store.
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                        (status == UpdateAvailability.UPDATE_AVAILABLE || status == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    ) {
                        // Starting the flow can throw. The error is logged and the store is
                        // opened, so the user still has a way to update.
                        try {
                            appUpdateManager?.startUpdateFlowForResult(
                                updateInfo,
                                updateLauncher,
                                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                            )
                        } catch (e: Exception) {
                            Logger.error("AppVersionActivity: startUpdateFlowForResult failed: ${e.message}\n${e.stackTraceToString()}")
                            IntentUtils.openStoreListing(this)
                        }
                    } else {
                        IntentUtils.openStoreListing(this)
                    }
                }?.addOnFailureListener { e ->
                    Logger.error("AppVersionActivity: failed to fetch appUpdateInfo: ${e.message}\n${e.stackTraceToString()}")
                    IntentUtils.openStoreListing(this)
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        // The listener is unregistered before the reference is cleared, because afterwards the
        // manager can no longer be reached to remove it.
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = null
        super.onDestroy()
    }
}
