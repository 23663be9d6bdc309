/*
 * Runs the launch screen: it keeps the system splash visible, checks for device threats, asks for
 * notification permission on Android 13 and later, and then passes app info to the presenter. The
 * presenter calls back through SplashView to open the last channel, a forced update, a notice,
 * logout, session timeout, server update or an error screen. Each of these starts with flags that
 * clear the task. splashPending is shared by the splash keep-on condition, a 3-second timer and
 * startActivity.
 */
package com.dordavel.channel.desk.android.feature.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.main.MainLauncher
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.splash.SplashErrorIntentFactory
import app.ui.dialog.MondrianDialog
import app.util2.AppInfo
import app.util2.Analytics
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivitySplashBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import com.dordavel.channel.desk.android.feature.server_update.ServerUpdateBuilder
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.error.SessionJwtExpiredError
import com.dordavel.channel.desk.android.model.error.UnauthorizedError
import com.dordavel.channel.desk.android.model.error.UnknownError
import forceupdate.ForceUpdateNavigator
import me.leolin.shortcutbadger.ShortcutBadger
import notice.NoticeLauncher

class SplashActivity
    : SplashInjectingActivity<ActivitySplashBinding>(), SplashView {

  override lateinit var presenter: SplashPresenter

  // Read by the splash keep-on-screen condition; the system splash stays up while this is true.
  private var splashPending = true
  private var launchChecked = false
  private var dialog: MondrianDialog? = null

  //region fun methods

  private fun navigateNext() {
    presenter.navigateTo(AppInfo.AppInfoLoader.load(this))
  }

  private fun showError(error: ChannelError) {
    // Skipped once the activity is finishing. The description comes from an HttpError message or
    // an UnknownError description, and the status is the numeric HTTP code as text. Both are null
    // for other error types.
    if (!isFinishing) {
      val httpError = error as? HttpError
      val unknownError = error as? UnknownError
      val description = httpError?.message ?: unknownError?.description
      val httpStatus = httpError?.httpStatus?.code?.toString()

      val intent = SplashErrorIntentFactory.create(this)
          .withIntentFlags(IntentBuilder.newTaskClearFlags)

      withAnimation(
          intent,
          Animation.Default
      ).start(description, httpStatus)
    }
  }

  //endregion

  //region override base view

  override fun onCreate(): Boolean {
    app.util2.RootDetector.detectThreat(this)?.let {
      app.util2.RootDetector.showBlockMessage(this, it)
      // When a threat is found, the block message is shown and setup stops before any navigation.
      return false
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // Navigation continues whether permission is granted or denied; only a permanent denial adds
      // a toast.
      requestPermission(
          Manifest.permission.POST_NOTIFICATIONS,
          onGranted = { navigateNext() },
          onDenied = { isPermanentlyDenied ->
            if (isPermanentlyDenied) {
              Toast.showPermissionDenied(this)
            }
            navigateNext()
          }
      )
    } else {
      navigateNext()
    }

    SplashLayoutBinder().bindRoot(binding.root)

    return true
  }

  override fun onAppLaunched() {
    Analytics.logScreenEvent("CH_EVENT_CHANNEL_APP_LAUNCHED")

    presenter.loadInitialData()
  }

  override fun onSplashNext() {
    presenter.onSplashComplete()
  }

  override fun showLastChannel(lastChannelId: String, lastManagerId: String) {
    withAnimation(
        MainLauncher.create(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags),
        Animation.None
    ).start(lastChannelId)
  }

  override fun setBadgeCount(count: Int) {
    ShortcutBadger.applyCount(this, count)
  }

  override fun showUpdateRequired(minCompatibleVersion: String, releaseNote: String?) {
    if (!isFinishing) {
      ForceUpdateNavigator
          .createLauncher(this)
          .withIntentFlags(IntentBuilder.newTaskClearFlags)
          .launch(minCompatibleVersion, releaseNote = releaseNote)
    }
  }

  override fun onError(error: ChannelError) {
    // Checks run in order. Unauthorized goes to logout. An HttpError whose status reports a server
    // update goes to the server update screen. An expired session JWT goes to session timeout, and
    // anything else goes to the error screen.
    when {
      error is UnauthorizedError -> {
        LogoutActivityLauncher(this)
            .addFlag(IntentBuilder.newTaskClearFlags)
            .setAnimation(Animation.None)
            .start()
      }

      error is HttpError && error.httpStatus.isServerUpdating() -> {
        ServerUpdateBuilder(this)
            .withRootFlag()
            .addFlag(IntentBuilder.newTaskClearFlags)
            .setAnimation(Animation.Default)
            .start()
      }

      error is SessionJwtExpiredError -> {
        withAnimation(
            SessionTimeoutIntents.createLauncher(this)
                .withIntentFlags(IntentBuilder.newTaskClearFlags),
            Animation.None
        ).start()
      }

      else -> showError(error)
    }
  }

  override fun showNoticeDialog() {
    withAnimation(
        NoticeLauncher.create(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags),
        Animation.None
    ).start()
  }

  //endregion

  //region override activity

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash condition is installed before super.onCreate; the timer lifts it after 3000 ms
    // even if no next screen has started.
    installSplashScreen().setKeepOnScreenCondition { splashPending }
    super.onCreate(savedInstanceState)

    window.decorView.postDelayed({ splashPending = false }, 3000)
  }

  override fun onDestroy() {
    // Dismisses a dialog that is still showing so it does not outlive the activity.
    if (dialog?.isShowing == true) {
      dialog?.dismiss()
      dialog = null
    }
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so later getIntent calls see the newest launch.
    setIntent(intent)
  }

  override fun shouldLockOnResume(): Boolean = launchChecked

  override fun startActivity(intent: Intent?, options: Bundle?) {
    // Starting any next screen lifts the splash at once instead of waiting for the timer.
    splashPending = false
    super.startActivity(intent, options)
  }

  //endregion
}
