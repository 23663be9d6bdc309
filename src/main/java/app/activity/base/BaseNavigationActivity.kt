/*
 * Provides the shared shell for navigation screens: it wraps a subclass's view binding inside a
 * common frame that holds the navigation bar, progress and message overlays, an error toast, an
 * in-app push view and a meeting banner. Creation reads the launch state, inflates the subclass
 * binding by reflection, runs the subclass's boolean onCreate(), and only on success subscribes to
 * the app-wide event bus. Bus events are routed to channel-event, push and fallback hooks that
 * subclasses may override, and dialogs go through one dialog queue. Every start and finish applies
 * an enter or exit transition chosen from the stored animation settings. Subscriptions,
 * disposables, dialogs and the releasable are torn down in onDestroy.
 */
package app.activity.base

import android.content.Intent
import com.tbruyelle.rxpermissions3.Permission as RxPermission
import com.tbruyelle.rxpermissions3.RxPermissions
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.ActionListener
import base.BaseView2
import base.Releasable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import dialog2.DialogQueue
import dialog2.DialogQueueOwner
import app.extensions.setupEdgeToEdge
import app.extensions.enqueueDialog
import app.extensions.runIfNull
import app.extensions.orDefault
import app.extensions.translate
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import operators.OperatorNavigator as ManagerChannelIntents
import intentbuilder.IntentParams
import app.payment.usage.showNeedOperationSeatDialog
import app.permission.none.CynoNixNavigator
import app.res.TransitionAnim
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.ui.dialog.MondrianDialog
import app.util2.Analytics
import app.util2.ClassUtils
import app.util2.IntentBuilder
import app.util2.RedirectDialog
import app.util2.RxBus2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation
import com.dordavel.channel.desk.android.databinding.ViewNavigationActivityFrameBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import com.dordavel.channel.desk.android.enumerate.ScreenThemeMode
import com.dordavel.channel.desk.android.feature.app_lock.AppLockActivity2
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import com.dordavel.channel.desk.android.model.error.ActivityInitializationError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ResourcesImplRedirectError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.UnauthorizedPermissionError
import com.dordavel.channel.desk.android.model.error.UnauthorizedRolePermissionError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import com.dordavel.channel.desk.android.model.event.OrientationBus
import com.dordavel.channel.desk.android.model.event.PushBus
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.launch
import java.util.HashMap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * T is the binding type the subclass declares; createBinding looks up that type argument at
 * runtime, so a subclass must name a concrete binding class here.
 */
abstract class BaseNavigationActivity<T : ViewBinding> :
        AppLockActivity2(),
        BaseView2,
        ActionListener,
        DisposableHost,
        DialogQueueOwner {
    /**
     * Backs dialogQueue; cleared in onDestroy so no queued dialog outlives the activity.
     */
    private val disposableHolder: DialogQueue = DialogQueue()
    private val bindingLazy: Lazy<T> = lazy { createBinding() }
    /**
     * Set only by finishWithTransition; when it is null, resolveFinishAnimation falls back to the
     * animation from the navigation state.
     */
    private var finishAnimation: Animation? = null
    private val themeMode: ScreenThemeMode = ScreenThemeMode.Normal
    private val releasable: Releasable? = null
    /**
     * Bus subscription made in onCreate only when the subclass's onCreate() succeeds, so it can
     * stay null and is disposed with a null-safe call.
     */
    private var onCreateSubscription: Disposable? = null
    final override val keyDisposables: HashMap<Action, Disposable> = HashMap()
    final override val multipleDisposables: HashMap<MultipleBindAction, CompositeDisposable> = HashMap()
    final override val disposables: CompositeDisposable = CompositeDisposable()
    private var lastOrientation: Int? = null
    /**
     * Both flags start true and are switched by the lifecycle callbacks below; stopped gates
     * in-app pushes and paused gates the unauthorized dialog.
     */
    private var stopped = true
    private var paused = true
    /**
     * Built on first use, which is the first permission request or onDestroy, and disposed in
     * onDestroy.
     */
    private val disposablesLazy: Lazy<CompositeDisposable> = lazy { createDisposables() }
    private val navigationState: IntentParams = IntentParams()
    private val bannerEnabled: Boolean = true
    private var errorToastEnabled: Boolean = true
    /**
     * Wrapping frame inflated on first access; setContentView, the overlays and navigationView all
     * share this one instance.
     */
    private val frameBindingLazy: Lazy<ViewNavigationActivityFrameBinding> =
        lazy { inflateFrame(this) }

    val channelId: String?
        get() = navigationState2.channelId

    val managerId: String?
        get() = navigationState2.managerId

    private val frameBinding: ViewNavigationActivityFrameBinding
        get() = frameBindingLazy.value

    private val lazyDisposables: CompositeDisposable
        get() = disposablesLazy.value

    /**
     * Drives the enter transition for every activity this screen starts; Slide unless a caller
     * changes it with setTransitionAnimation.
     */
    private var transitionAnimation: Animation = Animation.Slide

    final override val dialogQueue: DialogQueue
        get() = disposableHolder

    /**
     * First read in onCreate through setContentView(binding.root), which triggers the reflective
     * inflate in createBinding.
     */
    val binding: T
        get() = bindingLazy.value

    /**
     * Open so a subclass can supply its own state; every id, flag and animation getter below reads
     * through this rather than the private field.
     */
    open val navigationState2: IntentParams
        get() = navigationState

    val navigationView: CHNavigation
        get() = frameBinding.navigation

    open fun getReleasable(): Releasable? {
        return releasable
    }

    /**
     * Returns the chatId from the navigation state, not a separately stored token.
     */
    fun getSessionToken(): String? {
        return navigationState2.chatId
    }

    fun getChatType(): ChatType? {
        return navigationState2.chatType
    }

    /**
     * Like showToast, dismissKeyboard and setBlockDelay, this funnels into updateLoadingState;
     * only hideContent is set here, so true switches to the progress frame and false shows the
     * bottom message frame with no text.
     */
    override fun setContentHidden(hideContent: Boolean) {
        updateLoadingState(null, hideContent, 0L)
    }

    open fun themeModeValue(): ScreenThemeMode {
        return themeMode
    }

    protected open fun logScreenName(): String? {
        return null
    }

    protected open fun errorToastEnabledValue(): Boolean {
        return errorToastEnabled
    }

    protected open fun bannerEnabledValue(): Boolean {
        return bannerEnabled
    }

    override fun showToast(message: String?) {
        updateLoadingState(message, false, 0L)
    }

    /**
     * Applies the theme background before attaching, then makes the returned navigation view
     * visible.
     */
    fun showScreen(screen: ActionListener): CHNavigation {
        frameBinding.navigation.setTheme(themeModeValue().getBackgroundColor(this))
        return frameBinding.navigation.setScreen(screen).also { it.visibility = View.VISIBLE }
    }

    fun getNavigation(): CHNavigation = frameBinding.navigation

    fun isRootScreen(): Boolean {
        return navigationState2.rootFlag
    }

    override fun hideProgress() {
        frameBinding.bottomFrame.visibility = View.GONE
        frameBinding.topFrame.visibility = View.GONE
        frameBinding.frame.visibility = View.VISIBLE
    }

    protected open fun onActivityResultValue(
        requestCode: Int,
        resultCode: Int,
        value: String?
    ) {
    }

    override fun dismissKeyboard() {
        updateLoadingState(null, false, 0L)
    }

    protected open fun onUnhandledBusEvent(obj: Any) {
    }

    /**
     * Base reaction to channel events arriving on the bus; subclasses override to add cases, and
     * events not listed do nothing.
     */
    protected open fun handleChannelEvent(
        channelEvent: ChannelEvent,
        obj: Any?
    ) {
        when (channelEvent) {
            // A lost socket shows the error toast; the Ready case below hides it again, so the
            // toast stays up from disconnect until the channel is ready.
            ChannelEvent.SocketDisconnected -> showErrorToast()
            ChannelEvent.Ready -> frameBinding.banner.visibility = View.GONE
            ChannelEvent.RoleChanged ->
                    RedirectDialog.createRedirectDialog(this)
                        .enqueueDialog(this, DialogPriority.RoleChanged)

            // An expired session restarts into the timeout screen in a new cleared task with no
            // animation.
            ChannelEvent.SessionJwtExpired ->
                    SessionTimeoutIntents.createLauncher(this)
                        .withIntentFlags(IntentBuilder.newTaskClearFlags)
                        .withAnimation(Animation.None)
                        .start()

            // If obj is a String and the screen is resumed, a dialog that cannot be dismissed
            // shows it and logs out on Ok. If obj is not a String, the chain yields null and
            // runIfNull logs out at once. A String arriving while paused does neither.
            ChannelEvent.Unauthorized -> {
                (obj as? String)?.also { message ->
                    if (!paused) {
                        MondrianDialog(this)
                            .setDescription(message)
                            .addAction(MondrianDialog.DialogAction.Ok) {
                                logout()
                            }
                            .setDismissable(false)
                            .setCancelableOnTouchOutside(false)
                            .enqueueDialog(this, DialogPriority.Unauthorized)
                    }
                }.runIfNull { logout() }
            }

            else -> { }
        }
    }

    /**
     * Nothing happens when the form already handled the error or when the message is empty;
     * otherwise permission errors, operator errors and the rest each get their own handling.
     */
    override fun handleChannelError(
        error: ChannelError,
        formHandled: Boolean
    ) {
        when {
            formHandled -> return
            error.message.isNotEmpty() -> {
                when {
                    // handle for permission
                    error.isPermissionError -> {
                        // Stays null unless the error says a permission or owner role is required,
                        // so the permission screen may start with no action text.
                        var permissionAction: String? = null
                        when (error) {
                            is UnauthorizedPermissionError -> {
                                if (error.requiresPermission) {
                                    permissionAction =
                                        Permission.Action.getPermissionActionTranslationKey(
                                            error.permissionAction
                                        ).translate(this)
                                }
                            }

                            is UnauthorizedRolePermissionError -> {
                                if (error.requiredOwner) {
                                    permissionAction = "role.owner".translate(this)
                                }
                            }

                            else -> { }
                        }

                        val channelId = channelId
                        val managerId = managerId
                        // The permission screen opens, and this screen finishes without animation,
                        // only when both channelId and managerId are known; otherwise the error is
                        // dropped silently.
                        if (channelId != null && managerId != null) {
                            CynoNixNavigator
                                .createLauncher(this, channelId, managerId)
                                .startWithPermission(permissionAction)
                            finishWithTransition(Animation.None)
                        }
                    }

                    // handle for operator
                    error is UnauthorizedOperatorError -> {
                        val channelId = channelId
                        val managerId = managerId
                        if (channelId != null && managerId != null) {
                            // The seat dialog's callback opens the manager channel with the ids
                            // captured here.
                            showNeedOperationSeatDialog(this) {
                                openManagerChannel(
                                    channelId = channelId,
                                    managerId = managerId
                                )
                            }
                        }
                    }

                    else -> {
                        val errorDescription = error.description
                        // A non-blank description makes the message the title and the description
                        // the body; a null or blank one puts the message alone in the body.
                        if (errorDescription != null && !errorDescription.isBlank()) {
                            MondrianDialog(this)
                                .setTitleText(error.message)
                                .setDescription(error.description)
                                .addAction(MondrianDialog.DialogAction.Ok)
                                .enqueueDialog(this)
                        }
                        else {
                            MondrianDialog(this)
                                .setDescription(error.message)
                                .addAction(MondrianDialog.DialogAction.Ok)
                                .enqueueDialog(this)
                        }
                    }
                }
            }
        }
    }

    override fun setBlockDelay(blockDelay: Long) {
        updateLoadingState(null, false, blockDelay)
    }

    /**
     * Pushes show only between onStart and onStop; RedirectChatBus dismisses any shown push
     * whatever the lifecycle state.
     */
    protected open fun handlePushBus(obj: Any) {
        if (obj is PushBus && !stopped) {
            if (shouldHandlePush(obj)) {
                // An account push for the channel already on screen is not shown.
                if (obj is PushBus.AccountPushBus && obj.message.channelId == channelId) return
                frameBinding.eldaDex.show(obj, channelId)
            }
        }

        if (obj is RedirectChatBus) {
            frameBinding.eldaDex.hide()
        }
    }

    open fun shouldHandlePush(pushBus: PushBus): Boolean {
        return true
    }

    open fun requestPermission(
        permission: String,
        grantedAction: () -> Unit,
        deniedAction: (Boolean) -> Unit
    ) {
        requestPermissions(arrayOf(permission), grantedAction, deniedAction)
    }

    /**
     * Registers the request's disposable with lazyDisposables, so a pending request is dropped
     * when the activity is destroyed; the result is routed to onPermissionResult.
     */
    fun requestPermissions(
        permissions: Array<String>,
        grantedAction: () -> Unit,
        deniedAction: (Boolean) -> Unit
    ) {
        val disposable = RxPermissions(this)
            .requestEachCombined(*permissions)
            .subscribe { onPermissionResult(grantedAction, deniedAction, it) }
        lazyDisposables.add(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands subclasses only the string stored under the same key that finishWithResult writes,
        // so result values pass between screens of this base class.
        onActivityResultValue(
            requestCode = requestCode,
            resultCode = resultCode,
            value = data?.extras?.getString("SIMPLE_INT_INTENT_KEY")
        )
    }

    /**
     * Final so that orientation tracking cannot be skipped. An event is posted only when the
     * orientation really changes, e.g. portrait to landscape posts OrientationBus(portrait,
     * landscape) and then stores landscape.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val lastOrientation = lastOrientation
        if (lastOrientation == null || lastOrientation != orientation) {
            RxBus2.post(OrientationBus(this.lastOrientation, newConfig.orientation))
            this.lastOrientation = newConfig.orientation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the launch intent and any saved bundle into the navigation state before anything
        // that depends on channel ids or the root flag.
        navigationState2.readIntent(intent, savedInstanceState)

        // A restored screen that is not the root restarts the app from its launch activity.
        if (savedInstanceState != null && !isRootScreen()) {
            // startActivity here goes through this class's override, so the current transition
            // animation also applies to the relaunch.
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(launchIntentForPackage)
            }
            finish()
            return
        }

        logScreenName()?.let { Analytics.logScreenEvent(it) }

        // Seeds the orientation so the first configuration change compares against the real
        // starting value.
        this.lastOrientation = resources.configuration.orientation
        setupEdgeToEdge()

        // The subclass's onCreate() result decides whether setup continues; a false return or
        // either recorded exception leads to finishing without animation.
        val created = try {
            setContentView(binding.root)
            onCreate()
        } catch (exception: Exception) {
            when {
                // Both known startup failures are recorded rather than thrown, and created falls
                // to false; any other exception still crashes.
                ResourcesImplRedirectError.isCausedBy(exception) ->
                    FirebaseCrashlytics.getInstance().recordException(
                        ResourcesImplRedirectError(exception)
                    )

                exception is UninitializedPropertyAccessException -> {
                    FirebaseCrashlytics.getInstance().recordException(
                        ActivityInitializationError(
                            exception,
                            intent,
                            savedInstanceState,
                            isTaskRoot,
                            callingActivity
                        )
                    )
                }

                else -> throw exception
            }
            false
        }

        if (created) {
            if (bannerEnabledValue()) {
                frameBinding.meetingBanner.setBannerVisibility(true)
            }
            // Subscribed only after successful creation, so a failed screen never reacts to bus
            // events.
            onCreateSubscription = RxBus2.subscribe(this::handleBusEvent)
        } else {
            finishWithTransition(Animation.None)
        }

        // Shows a dialog for each unhandled meet service event while the screen is resumed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DeskMeetService.screenShareStopEventsFlow.collect { state ->
                    state.getContentIfNotHandled()?.let {
                        dialogQueue.enqueue(
                            MondrianDialog(this@BaseNavigationActivity)
                                .setTitleText(
                                    Defaults.meet().alert().notice().content().title().resolveString(
                                        this@BaseNavigationActivity
                                    )
                                )
                                .setDescription(
                                    Defaults.meet().alert().notice().content().description().resolveString(
                                        this@BaseNavigationActivity
                                    )
                                )
                                .addButton(
                                    Defaults.common().confirm().resolveString(
                                        this@BaseNavigationActivity
                                    ),
                                    Button.ButtonType2.Primary,
                                    Button.ButtonColor2.Blue
                                ) {
                                    // The confirm button dismisses every dialog of the queue's
                                    // current priority, not just this one.
                                    dialogQueue.dismissCurrent()
                                }
                                .setDismissable(false)
                                .setCancelableOnTouchOutside(false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Every bus object goes through the channel-event, push and fallback hooks in that order; the
     * fallback gets each object, handled or not.
     */
    private fun handleBusEvent(obj: Any) {
        if (obj is ChannelEventBus) {
            handleChannelEvent(obj.channelEvent, obj.`object`)
        }

        handlePushBus(obj)
        onUnhandledBusEvent(obj)
    }

    abstract fun onCreate(): Boolean

    /**
     * Disposes the bus subscription and permission disposables, releases the remaining
     * disposables, clears queued dialogs, then releases the releasable before the framework
     * teardown.
     */
    override fun onDestroy() {
        onCreateSubscription?.dispose()
        lazyDisposables.dispose()

        clearAll()
        disposableHolder.dismissCurrent()
        getReleasable()?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Leaves a channelId already in the bundle unchanged; the root flag is written each time
        // so a restored screen can tell in onCreate whether it was the root.
        if (outState.getString("channelId") == null) {
            outState.putString("channelId", channelId)
        }
        outState.putBoolean("ROOT_FLAG_INTENT_KEY", isRootScreen())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    fun setTransitionAnimation(animation: Animation) {
        transitionAnimation = animation
    }

    /**
     * Finishes with no transition; use finishWithResult to choose one.
     */
    open fun finishWithValue(resultCode: Int, resultValue: String?) {
        finishWithResult(resultCode, resultValue, Animation.None)
    }

    override fun finishWithResult(
        resultCode: Int,
        resultValue: String?,
        animation: Animation
    ) {
        // Writes the result under the key that onActivityResult reads back.
        setResult(resultCode, Intent().putExtra("SIMPLE_INT_INTENT_KEY", resultValue))
        finishWithTransition(animation)
    }

    override fun finish(resultCode: Int) {
        finishWithAnimation(resultCode, Animation.None)
    }

    fun finishWithAnimation(resultCode: Int, animation: Animation) {
        setResult(resultCode)
        finishWithTransition(animation)
    }

    /**
     * Stores the animation before finish() so that overrideExitTransition picks it up.
     */
    fun finishWithTransition(animation: Animation) {
        setFinishAnimation(animation)
        finish()
    }

    /**
     * Every finish, including ones from the framework or back handling, applies the exit
     * transition right after super.finish().
     */
    override fun finish() {
        super.finish()
        overrideExitTransition()
    }

    override fun onAction(actionType: ActionType) {
        when (actionType) {
            // Back and Exit both go through the back dispatcher, so registered back callbacks
            // still run; other action types are ignored.
            ActionType.Back, ActionType.Exit -> onBackPressedDispatcher.onBackPressed()
            else -> { }
        }
    }

    /**
     * A null view leaves the progress frame as it is; otherwise it replaces whatever the frame
     * held.
     */
    fun setContentProgressView(view: View?) {
        view?.let {
            frameBinding.topFrame.run {
                removeAllViews()
                addView(view)
            }
        }
    }

    /**
     * Subclass content goes into the inner frame, and the wrapping root becomes the window content
     * with the inset listener attached to it.
     */
    override fun setContentView(view: View?) {
        frameBinding.frame.addView(view)
        val root = frameBinding.root
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets -> applyWindowInsets(v, insets) }
        super.setContentView(root)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overrideEnterTransition()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overrideEnterTransition()
    }

    override fun showDialog(
        message: String?,
        action: DialogPriority?
    ) {
        message?.let {
            val builder =
                MondrianDialog(this)
                    .setDescription(it)
                    .addAction(MondrianDialog.DialogAction.Ok)

            builder.enqueueDialog(this, action ?: DialogPriority.Default)
        }
    }

    /**
     * Does nothing when disabled or already visible; only the Ready channel event hides the toast
     * again.
     */
    fun showErrorToast() {
        if (errorToastEnabledValue()) {
            val activityFrame = frameBinding.banner
            if (activityFrame.visibility == View.VISIBLE) return
            frameBinding.banner.visibility = View.VISIBLE
        }
    }

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        super.startActivityForResult(intent, requestCode, options)
        overrideEnterTransition()
    }

    /**
     * Pads the top by systemBarInsets.b and the bottom by the larger of the two d values, e.g. 24
     * and 0 gives 24 and 24 and 300 gives 300, and returns the insets unchanged.
     */
    private fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bottomInset = maxOf(imeInsets.bottom, systemBarInsets.bottom)
        v.setPadding(0, systemBarInsets.top, 0, bottomInset)
        return insets
    }

    /**
     * Animations outside these four leave the system's default transition in place.
     */
    private fun overrideEnterTransition() {
        when (transitionAnimation) {
            Animation.Slide -> overridePendingTransition(TransitionAnim.slideIn, TransitionAnim.slideOut)
            Animation.SlideVert -> overridePendingTransition(TransitionAnim.slideVertIn, TransitionAnim.fadeOut)
            Animation.Opacity -> overridePendingTransition(TransitionAnim.fadeIn, TransitionAnim.fadeOut)
            Animation.None -> overridePendingTransition(0, 0)
            else -> { }
        }
    }

    /**
     * A root screen skips the override and keeps the system's exit transition.
     */
    private fun overrideExitTransition() {
        if (!isRootScreen()) {
            when (resolveFinishAnimation()) {
                Animation.Slide -> overridePendingTransition(TransitionAnim.slideOutExit, TransitionAnim.slideInExit)
                Animation.SlideVert -> overridePendingTransition(TransitionAnim.fadeOut, TransitionAnim.slideDownExit)
                Animation.Opacity -> overridePendingTransition(TransitionAnim.fadeOut, TransitionAnim.fadeOutExit)
                Animation.None -> overridePendingTransition(0, 0)
                else -> { }
            }
        }
    }

    private fun setFinishAnimation(animation: Animation) {
        finishAnimation = animation
    }

    private fun resolveFinishAnimation(): Animation {
        return finishAnimation.orDefault(navigationState2.animation)
    }

    /**
     * Finds the type argument of the concrete subclass for T and calls its static
     * inflate(LayoutInflater), hence the null receiver; the !! throws when no such type can be
     * resolved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): T {
        val bindingClass =
            ClassUtils.resolveGenericClass(javaClass, ViewBinding::class.java)!!
        return bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as T
    }

    private fun createDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    private fun inflateFrame(activity: BaseNavigationActivity<*>): ViewNavigationActivityFrameBinding {
        return ViewNavigationActivityFrameBinding.inflate(activity.layoutInflater)
    }

    private fun logout() {
        LogoutActivityLauncher(this)
            .addFlag(IntentBuilder.newTaskClearFlags)
            .setAnimation(Animation.None)
            .start()
    }

    private fun openManagerChannel(
        channelId: String,
        managerId: String
    ) {
        ManagerChannelIntents.createLauncher(this, channelId, managerId).start()
    }

    /**
     * grantedAction runs when result.granted is true; otherwise deniedAction gets result.shouldShowRequestPermissionRationale.
     */
    private fun onPermissionResult(
        grantedAction: () -> Unit,
        deniedAction: (Boolean) -> Unit,
        result: RxPermission
    ) {
        if (result.granted) {
            grantedAction()
        } else {
            deniedAction(result.shouldShowRequestPermissionRationale)
        }
    }

    /**
     * Shows the bottom frame, hiding the title when message is null. With a positive blockDelay,
     * e.g. 500, the card waits 500 ms and then fades from 0 to 1 over 300 ms, fully shown at 800
     * ms; zero or a negative value shows it at full opacity at once.
     */
    private fun showMessage(message: String?, blockDelay: Long) {
        frameBinding.bottomFrame.visibility = View.VISIBLE
        frameBinding.titleText.run {
            if (message == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = message
            }
        }

        if (blockDelay > 0L) {
            frameBinding.card.startAnimation(
                createFadeAnimation(
                    fromAlpha = 0.0f,
                    toAlpha = 1.0f,
                    duration = 300L,
                    startOffset = blockDelay
                )
            )
        } else {
            frameBinding.card.startAnimation(
                createFadeAnimation(
                    fromAlpha = 1.0f,
                    toAlpha = 1.0f,
                    duration = 0L,
                    startOffset = 0L
                )
            )
        }
    }

    /**
     * Makes the progress frame visible and hides the content frame.
     */
    private fun showContentView() {
        frameBinding.topFrame.visibility = View.VISIBLE
        frameBinding.frame.visibility = View.GONE
    }

    private fun createFadeAnimation(
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long,
        startOffset: Long
    ) = AlphaAnimation(fromAlpha, toAlpha).apply {
        this.duration = duration
        this.startOffset = startOffset
    }

    /**
     * hideProgress first resets to the content-visible state, so each call starts clean before
     * switching to the progress frame or the message.
     */
    private fun updateLoadingState(
        message: String?,
        hideContent: Boolean,
        blockDelay: Long
    ) {
        hideProgress()
        if (hideContent) {
            showContentView()
        } else {
            showMessage(message, blockDelay)
        }
    }
}
