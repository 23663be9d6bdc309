/*
 * Runs the main desk screen. onCreate first checks for a root threat, then builds the Compose
 * content, starts the in-app flexible update check, the session JWT refresh scheduler and the
 * background jobs, and finally opens either a pending launch action or the channel. Events arrive
 * through onChannelEvent and receiveObject. Bus objects become chat or thread launches,
 * manager-removal handling, stored push opening, in-app push banners or team-alf push handling.
 * The update manager, its install listener and the process lifecycle observer are registered
 * during onCreate and released in onDestroy, so those registrations must stay paired.
 */
package com.dordavel.channel.desk.android.feature.main2

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityComposeBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ManagerBus
import com.dordavel.channel.desk.android.model.event.PluginOpenBus
import com.dordavel.channel.desk.android.model.event.PushBus
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import com.dordavel.channel.desk.android.model.event.VelviFenPushBus
import com.dordavel.channel.plugin.android.ChannelIO
import app.velvifen.VelviFenViewModel
import menu.MenuScreenViewModel
import app.util2.Logger2 as Logger
import app.util2.RootDetector
import app.util2.AppInfo
import app.util2.IntentBuilder
import app.extensions.registerActivityResult
import app.extensions.enqueueDialog
import app.extensions.getStringExtraOrNull
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.mfa.MfaIntents
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.launch.action.LaunchAction
import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.launch.action.LaunchThreadExtraAction as LaunchThreadAction
import app.launch.action.LaunchTutorialIntroAction as LaunchTutorialAction
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivity : MainActivityInjectorBase<ActivityComposeBinding>() {
    val mainViewModel by viewModels<MainViewModel>()
    val velviFenViewModel by viewModels<VelviFenViewModel>()
    val menuScreenViewModel by viewModels<MenuScreenViewModel>()
    /**
     * Set through setMainExtraAction. When present, onCreate launches it instead of opening the
     * channel plainly, and LaunchTutorialAction also suppresses the MFA prompt in onChannelEvent.
     */
    private var mainExtraAction: LaunchAction? = null
    /**
     * Holds a value only between initFlexibleUpdate and onDestroy. While it is null,
     * performFlexibleUpdate and the install listener do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * The current refresh-scheduler job. It is restarted on process resume when not active, and
     * cancelled on process stop and in onDestroy.
     */
    private var sessionJob: Job? = null

    /**
     * Read in onCreate and when showing in-app pushes. It must be assigned before onCreate runs,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var channelId: String

    override fun isInsetsSuppressed() = true

    /**
     * Maps channel-wide events to view-model calls or screen changes. Events not listed here fall
     * through to the base class handling.
     */
    override fun onChannelEvent(channelEvent: ChannelEvent, obj: Any?) {
        when (channelEvent) {
            ChannelEvent.AppStarted -> mainViewModel.validatePackage(AppInfo.AppInfoLoader.load(this), false)
            // While the pending action is the tutorial action, an MFA requirement is ignored here.
            ChannelEvent.RequireMfa -> if (mainExtraAction != LaunchTutorialAction) mainViewModel.onMfaRequired()
            ChannelEvent.RequireSaml -> mainViewModel.onSamlRequired(obj.toString())
            // The session-timeout screen is opened in a new, cleared task with no animation.
            ChannelEvent.SessionJwtExpired -> SessionTimeoutIntents.createLauncher(this)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .withAnimation(Animation.None)
                .start()
            else -> super.onChannelEvent(channelEvent, obj)
        }
    }

    fun setMainExtraAction(action: LaunchAction?) {
        mainExtraAction = action
    }

    /**
     * Base handling runs first. The bus object is then dispatched inside lifecycleScope, so
     * suspending view-model calls can be made and the work is cancelled when the activity is
     * destroyed.
     */
    override fun onEventBusEvent(obj: Any) {
        super.onEventBusEvent(obj)
        lifecycleScope.launch {
            when (obj) {
                is RedirectChatBus -> {
                    val currentChannelId = mainViewModel.fetchCurrentChannelId()
                    // Both branches end in runMainExtraAction. A non-null rootMessageId selects
                    // a thread launch, otherwise a chat launch at pivotMessageId; only the channel
                    // id passed differs.
                    if (obj.channelId == currentChannelId) {
                        mainViewModel.runMainExtraAction(
                            currentChannelId,
                            if (obj.rootMessageId != null) {
                                LaunchThreadAction(obj.chatType, obj.chatId, obj.rootMessageId, obj.pivotMessageId)
                            } else {
                                LaunchChatAction(obj.chatType, obj.chatId, obj.pivotMessageId)
                            },
                        )
                    } else {
                        val channelId = obj.channelId
                        val chatType = obj.chatType
                        val chatId = obj.chatId
                        val action: LaunchAction =
                            if (obj.rootMessageId != null) {
                                LaunchThreadAction(chatType, chatId, obj.rootMessageId, obj.pivotMessageId)
                            } else {
                                LaunchChatAction(chatType, chatId, obj.pivotMessageId)
                            }
                        mainViewModel.runMainExtraAction(channelId, action)
                    }
                }

                is ManagerBus -> {
                    // The deletion check compares the bus manager id with the signed-in manager's id
                    // in the current channel.
                    val managerId = mainViewModel.fetchManagerId(mainViewModel.fetchCurrentChannelId())
                    // the signed-in manager was removed from this channel
                    if (obj.messageAction == MessageAction.Delete && obj.manager.id == managerId) {
                        Toast.showMessage(
                            this@MainActivity,
                            Defaults.manager().deleted().toast().resolveString(this@MainActivity),
                        )
                        // Passing false sets requireMfa to false on the MFA screen. The helper
                        // also finishes this activity.
                        startMfaInControlledActivity(false)
                    }
                }

                is PluginOpenBus -> {
                    // A stored push is opened only when one exists; otherwise the plugin-open
                    // event does nothing here.
                    if (ChannelIO.hasStoredPushNotification(this@MainActivity)) {
                        ChannelIO.openStoredPushNotification(this@MainActivity)
                    }
                }

                is PushBus -> {
                    // Channel pushes are ignored. Account pushes show an in-app banner only when
                    // in-app push is not disabled and the message's channel differs from the
                    // current channel.
                    when (obj) {
                        is PushBus.ChannelPushBus -> Unit
                        is PushBus.AccountPushBus -> {
                            val currentChannelId = mainViewModel.fetchCurrentChannelId()
                            val channelId = obj.message.channelId
                            if (onPushReceived(obj) && channelId != currentChannelId) {
                                // The banner receives this activity's channelId field, not the
                                // view model's current channel id.
                                mFrameBinding.eldaDex.show(obj, this@MainActivity.channelId)
                            }
                        }
                    }
                }

                is VelviFenPushBus -> {
                    val velviFenPushMessage = obj.velviFenPushMessage
                    if (velviFenViewModel.shouldShowPushNotification(velviFenPushMessage)) {
                        // The notification is shown on Dispatchers.Default, off the main thread,
                        // as a child of the lifecycle scope.
                        lifecycleScope.launch(Dispatchers.Default) {
                            ReceiveObjectCoroutine(this@MainActivity, velviFenPushMessage).invokeSuspend()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a non-dismissable dialog shown with Forbidden priority. Its only button starts the
     * MFA screen with requireMfa set to true.
     */
    internal fun showMfaDialog() {
        MondrianDialog(this)
            .setTitleText(Defaults.mfa().required().dialog().title().resolveString(this))
            .setDescription(Defaults.mfa().required().dialog().description().resolveString(this))
            .addButton(MondrianDialog.DialogAction.Ok.label(this)) { startMfaInControlledActivity(true) }
            .setDismissable(false)
            .enqueueDialog(
                this,
                DialogPriority.Forbidden,
            )
    }

    /**
     * Builds the MFA intent with requireMfa as an extra, then finishes this activity, so the main
     * screen does not stay in the back stack.
     */
    private fun startMfaInControlledActivity(requireMfa: Boolean) {
        MfaIntents.build(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .withAnimation(Animation.None)
            .start { optionalExtra -> optionalExtra.requireMfa = requireMfa }
        finish()
    }

    /**
     * The install listener is registered before update info is queried, so a download started from
     * either path can still reach the listener. The query is asynchronous, and its callbacks run
     * after this method returns.
     */
    private fun initFlexibleUpdate() {
        val manager = AppUpdateManagerFactory.create(this)
        manager.registerListener(installStateListener)
        manager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                val updateAvailability = appUpdateInfo.updateAvailability()
                // Only flexible updates are considered. An available update hands its version code
                // to checkFlexibleUpdateNeeded, while a developer-triggered update already in
                // progress is resumed at once.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    when (updateAvailability) {
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            mainViewModel.checkFlexibleUpdateNeeded(appUpdateInfo.availableVersionCode())
                        }

                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                            try {
                                // A failure to start the flow is logged rather than thrown, so
                                // update problems never abort onCreate.
                                manager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    flexibleUpdateLauncher,
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                                )
                            } catch (e: Exception) {
                                Logger.error(
                                    "initFlexibleUpdate: resume startUpdateFlowForResult failed: ${e.message}\n${e.stackTraceToString()}",
                                )
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            .addOnFailureListener { e ->
                Logger.error(
                    "initFlexibleUpdate: failed to fetch appUpdateInfo: ${e.message}\n${e.stackTraceToString()}",
                )
            }
        // Stored after the query is issued. The listener and performFlexibleUpdate reach the
        // manager only through this field.
        appUpdateManager = manager
    }

    /**
     * When a flexible download reaches DOWNLOADED, completeUpdate is requested at once through the
     * stored manager. All other statuses are ignored.
     */
    private val installStateListener =
        InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    appUpdateManager?.completeUpdate()
                }

                else -> {
                    // do nothing
                }
            }
        }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. The flow's result is not used.
     */
    private val flexibleUpdateLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { _ ->
            // don't have to handle anything
        }

    /**
     * A result code of 75 starts TutorialIntroCoroutine in the lifecycle scope. Any other code is
     * ignored.
     */
    internal val sessionTimeoutLauncher =
        registerActivityResult { activityResult ->
            when (activityResult.resultCode) {
                75 ->
                    lifecycleScope.launch { TutorialIntroCoroutine(this@MainActivity).invokeSuspend() }
            }
        }

    internal val chatLauncher =
        registerActivityResult { activityResult ->
            // result code 74 carries the chat to open
            when (activityResult.resultCode) {
                74 -> {
                    // channelId, chatType and chatId must all be present, and chatType must
                    // deserialize as ChatType. If any is missing, the whole result is dropped
                    // without an error.
                    val channelId =
                        activityResult.data?.getStringExtraOrNull("channelId") ?: return@registerActivityResult
                    val chatType =
                        activityResult.data?.run {
                            // API 33 and later use the typed overload. Older versions cast the
                            // untyped value, and a failed cast counts as missing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                getSerializableExtra("chatType", ChatType::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                getSerializableExtra("chatType") as? ChatType
                            }
                        } ?: return@registerActivityResult
                    val chatId =
                        activityResult.data?.getStringExtraOrNull("chatId")
                            ?: return@registerActivityResult
                    // The three extracted values are passed to TutorialListCoroutine, which opens the
                    // chat inside the lifecycle scope.
                    lifecycleScope.launch {
                        TutorialListCoroutine(
                            this@MainActivity,
                            channelId,
                            chatType,
                            chatId,
                        ).invokeSuspend()
                    }
                }
            }
        }

    /**
     * Starts five sibling coroutines under one parent in lifecycleScope. They run concurrently and
     * are all cancelled when the activity is destroyed.
     */
    private fun initLifecycleLaunch() {
        lifecycleScope.launch {
            launch { ChatEventJob(this@MainActivity) }
            launch { LifecycleEventJob(this@MainActivity) }
            launch { ChannelStateJob(this@MainActivity) }
            launch { VersionCheckJob(this@MainActivity) }
            launch { BootJob(this@MainActivity) }
        }
    }

    /**
     * When a root threat is detected, the block message is shown and false is returned before any
     * UI or job is set up. Otherwise content, update check, session refresh and jobs are started
     * in that order before the channel opens.
     */
    override fun onCreate(): Boolean {
        RootDetector.detectThreat(this)?.let {
            RootDetector.showBlockMessage(this, it)
            return false
        }
        binding.root.setContent {
            BezierTheme {
                OnCreateContent(this@MainActivity)()
            }
        }
        initFlexibleUpdate()

        observeSessionJob()
        initLifecycleLaunch()
        setInheritShowWhenLocked(true)

        // A pending extra action replaces the plain openChannel call. In both cases channelId must
        // already be assigned.
        mainExtraAction?.let {
            mainViewModel.runMainExtraAction(channelId, it)
        } ?: mainViewModel.openChannel(channelId)
        // This validatePackage call passes true, while the AppStarted event path passes false.
        mainViewModel.validatePackage(AppInfo.AppInfoLoader.load(this), true)
        return true
    }

    /**
     * The observer is added to the process lifecycle, not the activity's. Refresh therefore
     * follows the whole app moving between foreground and background.
     */
    private fun observeSessionJob() {
        sessionJob = mainViewModel.startSessionJwtRefreshScheduler()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Undoes what onCreate registered. Removing the observer matters because the process lifecycle
     * outlives this activity, and the observer references it through mainViewModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        sessionJob?.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = null
    }

    /**
     * Re-queries update info through the stored manager and starts the flexible flow when it
     * applies. Before initFlexibleUpdate or after onDestroy the manager is null, and nothing
     * happens.
     */
    internal fun performFlexibleUpdate() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            val updateAvailability = appUpdateInfo.updateAvailability()
            val isFlexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

            // Because && binds tighter than ||, this means: flexible updates are allowed, and
            // availability is either UPDATE_AVAILABLE or DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
            if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE && isFlexibleAllowed ||
                updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && isFlexibleAllowed
            ) {
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        flexibleUpdateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    )
                } catch (e: Exception) {
                    Logger.error(
                        "performFlexibleUpdate: startUpdateFlowForResult failed: ${e.message}\n${e.stackTraceToString()}",
                    )
                }
            }
        }?.addOnFailureListener { e ->
            Logger.error(
                "performFlexibleUpdate: failed to fetch appUpdateInfo: ${e.message}\n${e.stackTraceToString()}",
            )
        }
    }

    private val lifecycleObserver =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // A new scheduler starts only when there is no job or the previous one is no
                    // longer active, for example after ON_STOP cancelled it. A running job is
                    // kept.
                    if (sessionJob == null || sessionJob?.isActive == false) {
                        sessionJob?.cancel()
                        sessionJob = mainViewModel.startSessionJwtRefreshScheduler()
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    sessionJob?.cancel()
                }

                else -> {
                }
            }
        }

    /**
     * A launch action is run only when the new intent carries both a LaunchAction and a non-empty
     * channelId. Otherwise the intent is ignored here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("mainExtraAction", LaunchAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("mainExtraAction") as? LaunchAction
            }
        if (action != null) {
            intent.getStringExtraOrNull("channelId")?.takeIf { it.isNotEmpty() }?.let { id ->
                mainViewModel.runMainExtraAction(id, action)
            }
        }
    }

    /**
     * Tutorial progress and the scheduled message count are refreshed on every resume, before the
     * base onResume runs.
     */
    override fun onResume() {
        mainViewModel.requestTutorialProgress()
        mainViewModel.refreshScheduledMessageCount()
        super.onResume()
    }
}
