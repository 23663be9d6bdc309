/*
 * Base activity that tracks whether it is paused or stopped and reacts to channel events on behalf
 * of its subclasses. A host passes in a DialogController and error-banner callbacks to
 * handleChannelEvent. Session expiry and logout restart into a cleared task with no animation.
 * onCreate either relaunches the app for a restored instance or hands off to the subclass's
 * parameterless onCreate.
 */
package app.activity.base

import android.content.Intent
import android.os.Bundle
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import com.dordavel.channel.desk.android.model.event.PushBus
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import dialog.DialogController
import app.error.ErrorHandleDelegate
import app.extensions.runIfNull
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import extra.ChannelOptionalExtras
import extra.OptionalExtra
import app.eldadex.EldaDexViewModel
import app.util2.IntentBuilder
import app.datadog.ScreenEnterParam
import app.sessiontimeout.intent.SessionTimeoutIntents

abstract class BaseComposeActivity : TransitionActivity() {
    /**
     * Read and replaced only through getRouter and setRouter; nothing in this class uses it.
     */
    private var router: ScreenEnterParam? = null
    /**
     * Both flags start true, so until the first onResume the activity counts as paused and the
     * Unauthorized dialog is not shown.
     */
    private var paused = true
    private var stopped = true

    protected val isStopped: Boolean get() = stopped

    lateinit var defaultViewModelErrorHandleDelegate: ErrorHandleDelegate

    fun getRouter(): ScreenEnterParam? = router
    fun setRouter(router: ScreenEnterParam?) {
        this.router = router
    }

    /**
     * The default accepts every push bus object; subclasses narrow this by overriding.
     */
    open fun canHandlePushBus(obj: PushBus): Boolean = true

    open fun onEldaDexStateChanged(eldaDexState: EldaDexViewModel) {}

    open fun handleEldaDexEvent(
        obj: Any,
        eldaDexState: EldaDexViewModel,
    ) {
        if (obj is RedirectChatBus) eldaDexState.hide()
    }

    open fun handleChannelEvent(
        channelEvent: ChannelEvent,
        obj: Any?,
        dialogController: DialogController,
        isErrorBannerShowing: Boolean,
        onShowErrorBanner: () -> Unit,
        onHideErrorBanner: () -> Unit,
    ) {
        when (channelEvent) {
            // Without a message there is nothing to show, so log out right away.
            ChannelEvent.Unauthorized -> (obj as? String)?.apply {
                // When paused, the message is dropped. The String is still non-null, so the
                // fallback logout below does not run either.
                if (!paused) {
                    dialogController.showWithContent(DialogPriority.Unauthorized) { onDismiss ->
                        showUnauthorizedDialog(this@apply) {
                            onDismiss()
                            // Logout runs only after the user dismisses the dialog, and onDismiss
                            // releases the dialog slot first.
                            performLogout()
                        }
                    }
                }
            }.runIfNull {
                performLogout()
            }

            ChannelEvent.SessionJwtExpired -> {
                // This runs whether or not the activity is paused, and clears the task so no
                // screen survives the expired session.
                SessionTimeoutIntents
                    .createLauncher(this@BaseComposeActivity)
                    .withIntentFlags(
                        IntentBuilder.newTaskClearFlags,
                    ).withAnimation(Animation.None)
                    .start()
            }

            ChannelEvent.RoleChanged -> {
                dialogController.showWithContent(DialogPriority.RoleChanged) { onDismiss ->
                    showRoleChangedDialog(onDismiss) {
                        // Only on confirmation does it apply new-task and clear flags to the
                        // channel extras and, when an optional extra is present, store false in
                        // it.
                        ChannelOptionalExtras
                            .get(this@BaseComposeActivity)
                            .withIntentFlags(
                                IntentBuilder.newTaskClearFlags,
                            ).ifPresent { optionalExtra: OptionalExtra -> optionalExtra.put(false) }
                    }
                }
            }

            ChannelEvent.Ready -> {
                onHideErrorBanner.invoke()
            }

            ChannelEvent.SocketDisconnected -> {
                // Checking isErrorBannerShowing keeps repeated disconnects from invoking
                // onShowErrorBanner again, while Ready hides the banner unconditionally.
                if (shouldShowErrorBanner && !isErrorBannerShowing) {
                    onShowErrorBanner.invoke()
                }
            }

            else -> Unit
        }
    }

    private fun performLogout() {
        LogoutActivityLauncher(this).addFlag(IntentBuilder.newTaskClearFlags).setAnimation(Animation.None).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance that cannot resume its state restarts the app from the launcher entry.
        if (savedInstanceState != null && !shouldRelaunchOnRestore) {
            packageManager
                .getLaunchIntentForPackage(packageName)
                ?.run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(this)
                }
            // finish runs even when no launch intent exists. The return keeps the subclass
            // onCreate from running on this instance.
            finish()
            return
        }

        // A subclass reports failed setup by returning false, and the activity closes without an
        // exit transition.
        if (!onCreate()) {
            finishWithAnimation(Animation.None)
        }
    }

    abstract fun onCreate(): Boolean

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * The default of false sends every restored instance through the relaunch path in onCreate.
     */
    open val shouldRelaunchOnRestore: Boolean
        get() = false

    /**
     * Consulted only for SocketDisconnected; overriding it to false suppresses the error banner.
     */
    protected open val shouldShowErrorBanner: Boolean = true
}
