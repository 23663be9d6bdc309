/*
 * Provides a generic base activity that places each screen's view binding inside a shared
 * navigation frame and routes app-wide events into overridable hooks. onCreate inflates the
 * subclass binding by reflection, puts it into the frame through setContentView, then calls the
 * abstract onCreate(); a false result or a recorded setup failure finishes the activity, while
 * success subscribes to RxBus2 so channel, redirect and other bus events flow through
 * handleEventBus. Progress, message and error views are toggled on the frame, dialogs go through
 * one DialogQueue, and results travel back as a single string extra. onDestroy releases
 * subscriptions, the current dialog and the presenter before the platform teardown.
 */
package app.activity.base

import app.action.ActionListener
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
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
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.error.ActivityInitializationError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.Error
import com.dordavel.channel.desk.android.model.error.ResourcesImplRedirectError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.error.requiredPermission
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import com.dordavel.channel.desk.android.model.event.OrientationBus
import com.dordavel.channel.desk.android.model.event.PushBus
import com.dordavel.channel.desk.android.model.event.RedirectChatBus
import app.ui.dialog.MondrianDialog
import dialog2.DialogQueue
import dialog2.DialogQueueOwner
import app.extensions.withIntentFlags
import app.extensions.enqueueDialog
import app.extensions.setupEdgeToEdge
import app.extensions.runIfNull
import app.extensions.withAnimation
import java.util.HashMap
import kotlinx.coroutines.launch
import base.BaseBindingActivity
import base.BaseView2
import base.Releasable
import app.permission.none.CynoNixNavigator
import operators.OperatorNavigator
import app.payment.usage.showNeedOperationSeatDialog
import permission.PermissionRequester
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.Analytics
import app.util2.ClassUtils
import app.util2.IntentBuilder
import app.util2.RedirectDialog
import app.util2.RxBus2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subclasses supply T, which must be a ViewBinding class with a static inflate(LayoutInflater)
 * method, and implement onCreate() to report whether setup succeeded.
 */
abstract class BaseActivity2<T : ViewBinding> :
    TransitionActivity(),
    BaseView2,
    ActionListener,
    DisposableHost,
    DialogQueueOwner {
    /**
     * Backs the default isInsetsSuppressed; while it is true, applyWindowInsets sets the bottom
     * padding to 0.
     */
    private var isLoading: Boolean = false

    private val backNavigable: Boolean = true
    private val bannerEnabled: Boolean = true
    /**
     * The frame is inflated on first access through mFrameBinding, which setContentView triggers;
     * every view helper below works on this one instance.
     */
    private val frameBindingLazy = lazy { inflateFrameBinding() }
    private val disposablesLazy = lazy { createDisposables() }

    private var started: Boolean = false
    private var paused: Boolean = true
    /**
     * Null when the launching intent carried no EXTRA_REQUEST_CODE.
     */
    private var requestCode: Int? = null

    override val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Finds the concrete ViewBinding subclass from the runtime class's generic parameter and calls
     * its static inflate with a null receiver; the !! throws if no such class is resolved, and
     * onCreate's catch only absorbs some exception types.
     */
    val binding: T by lazy {
        val clazz = ClassUtils.resolveGenericClass(this::class.java, ViewBinding::class.java)
        @Suppress("UNCHECKED_CAST")
        clazz!!.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    }
    override val keyDisposables: HashMap<Action, Disposable> = HashMap()
    override val multipleDisposables: HashMap<MultipleBindAction, CompositeDisposable> = HashMap()
    override val dialogQueue: DialogQueue = DialogQueue()

    /**
     * Holds the last orientation seen so OrientationBus is posted only on a real change; onCreate
     * seeds it from the current configuration.
     */
    private var lastOrientation: Int? = null
    /**
     * The RxBus2 subscription made only after a successful onCreate(); onDestroy disposes it
     * first.
     */
    private var createdDisposable: Disposable? = null

    open val presenter: Releasable? = null

    open val themeMode: ScreenThemeMode = ScreenThemeMode.Normal

    override fun addDisposable(disposable: Disposable) {
        super<DisposableHost>.addDisposable(disposable)
    }

    open fun requestPermission(
        permission: String,
        onGranted: () -> Unit,
        onDenied: (Boolean) -> Unit,
    ) {
        requestPermissions(arrayOf(permission), onGranted, onDenied)
    }

    /**
     * Once all results are in, onGranted runs if every permission was granted; otherwise onDenied
     * runs once with the permanently-denied flag, so the caller can tell a plain refusal from one
     * the system will no longer prompt for.
     */
    fun requestPermissions(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: (Boolean) -> Unit,
    ) {
        val disposable = PermissionRequester(this)
            .request(*permissions)
            .toList()
            .subscribe { results ->
                if (results.all { it.isGranted }) {
                    onGranted()
                } else {
                    onDenied(results.any { it.isPermanentlyDenied })
                }
            }
        // The request is bound to getCompositeDisposable(), which onDestroy disposes.
        getCompositeDisposable().add(disposable)
    }

    override fun clearAll() {
        super<DisposableHost>.clearAll()
    }

    override fun dismissKeyboard() {
        showState(null, false, 0L)
    }

    /**
     * Only RedirectChatBus triggers the in-app push exit; overrides should call super to keep that
     * behaviour.
     */
    protected open fun onRedirectEvent(obj: Any) {
        if (obj is RedirectChatBus) {
            mFrameBinding.eldaDex.hide()
        }
    }

    open fun onPushReceived(pushBus: PushBus): Boolean = true

    override fun disposeKeys(vararg actions: Action) {
        super<DisposableHost>.disposeKeys(*actions)
    }

    open fun finishWithValue(
        resultCode: Int,
        resultValue: String?,
    ) {
        // Goes through finishWithResult, so the value arrives at the caller under
        // SIMPLE_INT_INTENT_KEY with no exit animation.
        finishWithResult(resultCode, resultValue, Animation.None)
    }

    fun finishWithCode(
        resultCode: Int,
        animation: Animation,
    ) {
        // No data intent is set here, so the caller's onResultReceived sees a null value.
        setResult(resultCode)
        finishWithAnimation(animation)
    }

    override fun finish(resultCode: Int) {
        finishWithCode(resultCode, Animation.None)
    }

    protected open fun onResultReceived(
        requestCode: Int,
        resultCode: Int,
        value: String?,
    ) {
        // 서브 클래스에서 재정의하는 경우 값을 처리하는 기능입니다.
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the extra written by finishWithResult under the same key; it is null when the
        // callee finished through finishWithCode or returned no data.
        val value = data?.extras?.getString("SIMPLE_INT_INTENT_KEY")

        onResultReceived(requestCode, resultCode, value)
    }

    /**
     * Final, so subclasses react to rotation through OrientationBus. Example: lastOrientation 1
     * and new orientation 2 posts OrientationBus(1, 2) and stores 2; a second change reporting 2
     * posts nothing.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (lastOrientation != newConfig.orientation) {
            RxBus2.post(OrientationBus(lastOrientation, newConfig.orientation))
            lastOrientation = newConfig.orientation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge()

        // Int.MIN_VALUE serves as the missing-extra marker so that 0 and negative request codes
        // still count as real values.
        val requestCode = intent.getIntExtra("EXTRA_REQUEST_CODE", Int.MIN_VALUE)
        this.requestCode =
            if (requestCode == Int.MIN_VALUE) {
                null
            } else {
                requestCode
            }

        // Relaunching with NEW_TASK and CLEAR_TASK wipes the current task, so this activity never
        // rebuilds from saved state; the return keeps binding inflation, subclass setup and the
        // bus subscription from running on an activity that is already finishing.
        if (savedInstanceState != null && !shouldSkipRestore()) {
            // 앱이 내려가지 않은 상황에서 Activity 가 죽건 경우
            // 재 시작
            packageManager.getLaunchIntentForPackage(packageName)?.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(this)
            }
            finish()
            return
        }
        // 하위 클래스에서, 페이지 이름이 지정되면 추적을 이용
        val screenName = screenName
        // Only subclasses that override screenName produce a screen event.
        if (screenName != null) {
            Analytics.logScreenEvent(screenName)
        }
        // Seeded before any configuration change so the first comparison in onConfigurationChanged
        // uses a real orientation instead of null.
        lastOrientation = resources.configuration.orientation
        var isCreated: Boolean
        // Binding inflation happens inside the try because setContentView(binding.getRoot()) is
        // the first access of the lazy binding.
        try {
            setContentView(binding.getRoot())
            isCreated = onCreate()
        } catch (e: Exception) {
            when {
                // Two known failure kinds are recorded to Crashlytics and turn into a normal
                // finish instead of a crash; every other exception is rethrown unchanged.
                ResourcesImplRedirectError.isCausedBy(e) ->
                    FirebaseCrashlytics.getInstance().recordException(
                        ResourcesImplRedirectError(e),
                    )
                // The recorded error carries the intent, saved state, task-root flag and calling
                // activity for diagnosis.
                e is UninitializedPropertyAccessException ->
                    FirebaseCrashlytics.getInstance()
                        .recordException(
                            ActivityInitializationError(
                                e,
                                getIntent(),
                                savedInstanceState,
                                isTaskRoot,
                                callingActivity,
                            ),
                        )
                else -> throw e
            }
            isCreated = false
        }

        // Only a successful setup shows the banner and subscribes to the bus, so a failed activity
        // never receives channel events.
        if (isCreated) {
            if (isBannerEnabled) {
                // 배너 부분을 표시
                mFrameBinding.meetingBanner.setBannerVisibility(true)
            }
            this.createdDisposable = RxBus2.subscribe { handleEventBus(it) }
        } else {
            finishWithAnimation(Animation.None)
        }
        // Collection runs only while RESUMED and restarts on each resume; an event shows a dialog
        // only when ifNotHandled yields a value.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DeskMeetService.screenShareStopEventsFlow.collect { event ->
                    event.ifNotHandled?.let {
                        val dialog = MondrianDialog(this@BaseActivity2)
                            .setTitleText(resolveString(Defaults.meetService.dialog.notice.content.title, this@BaseActivity2))
                            .setDescription(resolveString(Defaults.meetService.dialog.notice.content.description, this@BaseActivity2))
                            .addButton(
                                resolveString(Defaults.button.ok, this@BaseActivity2),
                                Button.ButtonType2.Primary,
                                Button.ButtonColor2.Blue,
                            ) {
                                // Dismissal and outside cancel are disabled below, so this button
                                // is the only way to close the notice.
                                dialogQueue.dismissCurrent()
                            }
                            .setDismissable(false)
                            .setCancelableOnTouchOutside(false)
                        dialogQueue.enqueue(dialog)
                    }
                }
            }
        }
    }

    /**
     * The bus subscription goes first so no event handler runs during teardown; keyed disposables,
     * the queued dialog and the presenter follow, with the platform call last.
     */
    override fun onDestroy() {
        this.createdDisposable?.dispose()
        getCompositeDisposable().dispose()
        clearAll()
        dialogQueue.dismissCurrent()
        presenter?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Read by the Unauthorized branch of onChannelEvent, which shows no dialog while paused.
        this.paused = true
    }

    override fun onResume() {
        super.onResume()
        this.paused = false
    }

    fun getNavigation(): CHNavigation = mFrameBinding.navigation

    override fun onStart() {
        super.onStart()
        this.started = true
    }

    override fun onStop() {
        super.onStop()
        this.started = false
    }

    fun isStarted(): Boolean = this.started

    /**
     * Runs after the content view is in place; returning false finishes the activity with no
     * animation.
     */
    abstract fun onCreate(): Boolean

    /**
     * Override to keep the meeting banner hidden after a successful onCreate().
     */
    protected open val isBannerEnabled: Boolean
        get() = bannerEnabled

    /**
     * When false, showErrorToast does nothing, so socket disconnects show no error bar.
     */
    protected open val isBackNavigable: Boolean
        get() = backNavigable

    protected open val screenName: String?
        get() = null

    override fun handleError(
        error: Error,
        handled: Boolean,
    ): Boolean {
        return super<BaseView2>.handleError(error, handled)
    }

    override fun showChannelError(error: ChannelError) {
        super<BaseView2>.showChannelError(error)
    }

    override fun showToast(message: String?) {
        showState(message, false, 0L)
    }

    fun showErrorToast() {
        if (!isBackNavigable) {
            return
        }
        // Already showing: nothing to change. The bar is hidden again only by ChannelEvent.Ready.
        if (mFrameBinding.banner.visibility == View.VISIBLE) {
            return
        }
        mFrameBinding.banner.visibility = View.VISIBLE
    }

    /**
     * Applies the theme background before setScreen and returns the now-visible navigation so
     * callers can keep configuring it.
     */
    fun showScreen(actionListener: ActionListener): CHNavigation {
        mFrameBinding.navigation.setTheme(themeMode.getBackgroundColor(this))
        val navigation = mFrameBinding.navigation
            .setScreen(actionListener)
        navigation.visibility = View.VISIBLE
        return navigation
    }

    protected open fun onEventBusEvent(obj: Any) {
        // 하위 클래스에서 재정의합니다.
    }

    /**
     * Overrides should call super to keep the connection, role, session and logout handling below.
     */
    protected open fun onChannelEvent(
        event: ChannelEvent,
        value: Any?,
    ) {
        when (event) {
            ChannelEvent.Ready -> {
                mFrameBinding.banner.visibility = View.GONE
            }
            ChannelEvent.RoleChanged -> {
                // Queued at RoleChanged priority so it is ordered against other dialogs in the
                // shared queue.
                RedirectDialog.createRedirectDialog(this).enqueueDialog(this, DialogPriority.RoleChanged)
            }
            ChannelEvent.SocketDisconnected -> {
                showErrorToast()
            }
            ChannelEvent.SessionJwtExpired -> {
                SessionTimeoutIntents.createLauncher(this)
                    .withIntentFlags(IntentBuilder.newTaskClearFlags)
                    .withAnimation(Animation.None)
                    .start()
            }
            // Example: value "Access revoked" while resumed queues a dialog that cannot be
            // dismissed and whose OK starts logout; a null or non-string value starts logout at
            // once; a message while paused does neither.
            ChannelEvent.Unauthorized -> {
                val errorMessage = value as? String
                if (errorMessage != null && !this.paused) {
                    val dialog = MondrianDialog(this)
                        .setDescription(errorMessage)
                        .addAction(MondrianDialog.DialogAction.Ok) {
                            onRetryLogout()
                        }.setDismissable(false)
                        .setCancelableOnTouchOutside(false)

                    dialog.enqueueDialog(this, DialogPriority.Unauthorized)
                }
                errorMessage.runIfNull {
                    onLogoutDismiss()
                }
            }
            else -> {}
        }
    }

    private fun onRetryLogout() {
        showLogoutFlow()
    }

    private fun onLogoutDismiss() {
        showLogoutFlow()
    }

    private fun showLogoutFlow() {
        LogoutActivityLauncher(this)
            .addFlag(IntentBuilder.newTaskClearFlags)
            .setAnimation(Animation.None)
            .start()
    }

    /**
     * Every bus object reaches onRedirectEvent and onEventBusEvent; ChannelEventBus objects first
     * go to onChannelEvent with their payload.
     */
    private fun handleEventBus(obj: Any) {
        if (obj is ChannelEventBus) {
            onChannelEvent(obj.channelEvent, obj.`object`)
        }
        onRedirectEvent(obj)
        onEventBusEvent(obj)
    }

    /**
     * hideProgress first restores the content-visible state, then either hides content behind the
     * top frame or shows the bottom message view. dismissKeyboard, showToast, setContentHidden and
     * setBlockDelay all route through here.
     */
    private fun showState(
        message: String?,
        hideContent: Boolean,
        blockDelay: Long,
    ) {
        hideProgress()
        if (hideContent) {
            showProgressState()
        } else {
            showMessageView(message, blockDelay)
        }
    }

    fun setContentProgressView(view: View?) {
        if (view != null) {
            // Replaces whatever the top frame held; a null view leaves the current progress view
            // in place.
            mFrameBinding.topFrame.removeAllViews()
            mFrameBinding.topFrame.addView(view)
        }
    }

    override fun showDialog(
        message: String?,
        priority: DialogPriority?,
    ) {
        // A null message shows nothing; a null priority falls back to DialogPriority.Default.
        if (message == null) {
            return
        }
        MondrianDialog(this)
            .setDescription(message)
            .addAction(MondrianDialog.DialogAction.Ok)
            .enqueueDialog(this, priority ?: DialogPriority.Default)
    }

    override fun onAction(actionType: ActionType) {
        when (actionType) {
            // Back and Exit both go through the back dispatcher, so registered back callbacks run
            // before any default finish.
            ActionType.Back, ActionType.Exit -> onBackPressedDispatcher.onBackPressed()
            else -> {}
        }
    }

    private fun createFadeAnimation(
        from: Float,
        to: Float,
        duration: Long,
        startOffset: Long,
    ): AlphaAnimation {
        return AlphaAnimation(from, to).apply {
            this.duration = duration
            this.startOffset = startOffset
        }
    }

    private fun showProgressState() {
        mFrameBinding.topFrame.visibility = View.VISIBLE
        mFrameBinding.frame.visibility = View.GONE
    }

    /**
     * Example: blockDelay 500 fades the card from 0 to 1 over 300 ms starting after 500 ms;
     * blockDelay 0 runs a zero-length 1-to-1 animation, which shows the card fully opaque at once
     * and replaces any fade still running.
     */
    private fun showMessageView(
        message: String?,
        blockDelay: Long,
    ) {
        mFrameBinding.bottomFrame.visibility = View.VISIBLE
        mFrameBinding.titleText.run {
            if (message != null) {
                visibility = View.VISIBLE
                text = message
            } else {
                visibility = View.GONE
            }
        }

        if (blockDelay > 0) {
            mFrameBinding.card.startAnimation(createFadeAnimation(0f, 1f, 300L, blockDelay))
        } else {
            mFrameBinding.card.startAnimation(createFadeAnimation(1f, 1f, 0L, 0L))
        }
    }

    /**
     * Returns the frame to its resting state: content visible, top and bottom overlays gone.
     */
    override fun hideProgress() {
        mFrameBinding.bottomFrame.visibility = View.GONE
        mFrameBinding.topFrame.visibility = View.GONE
        mFrameBinding.frame.visibility = View.VISIBLE
    }

    override fun handleChannelError(
        error: ChannelError,
        formHandled: Boolean,
    ) {
        // Nothing is shown when the form already handled the error or the message is empty.
        if (!formHandled && error.message.isNotEmpty()) {
            // Branch order matters: permission errors win over operator-seat errors, and only then
            // does a non-blank description choose the titled dialog over the message-only one.
            when {
                // The permission and operator branches need channelId and managerId, so they apply
                // only to BaseBindingActivity subclasses; other activities fall through to the
                // generic dialogs.
                error.isPermissionError && this is BaseBindingActivity<*> -> {
                    val launcher =
                        CynoNixNavigator.createLauncher(
                            this,
                            channelId,
                            managerId,
                        )
                    // Opens the permission screen for the permission this error requires, then
                    // finishes this screen so it is not left on the back stack.
                    launcher.startWithPermission(error.requiredPermission(this))
                    finishWithAnimation(Animation.None)
                }
                error is UnauthorizedOperatorError && this is BaseBindingActivity<*> -> {
                    showNeedOperationSeatDialog(this) {
                        showOperatorDialog()
                    }
                }
                !error.description.isNullOrBlank() ->
                    MondrianDialog(this)
                        .setTitleText(error.message)
                        .setDescription(error.description)
                        .addAction(MondrianDialog.DialogAction.Ok)
                        .enqueueDialog(this)
                else ->
                    MondrianDialog(this)
                        .setDescription(error.message)
                        .addAction(MondrianDialog.DialogAction.Ok)
                        .enqueueDialog(this)
            }
        }
    }

    private fun showOperatorDialog() {
        // The cast holds because the only caller is the UnauthorizedOperatorError branch, which
        // checked the type first.
        val activity = this as BaseBindingActivity<*>
        OperatorNavigator.createLauncher(this, activity.channelId, activity.managerId).start()
    }

    /**
     * Returns false, so onCreate relaunches whenever saved state exists and applyExitTransition
     * always defers to the parent.
     */
    fun shouldSkipRestore(): Boolean {
        return false
    }

    private fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Top padding follows the system bars. Bottom padding takes the larger of keyboard and
        // system-bar insets; example: IME 800 and navigation bar 48 gives 800, and with the
        // keyboard closed it gives 48.
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bottomPadding =
            if (isInsetsSuppressed()) {
                0
            } else {
                maxOf(imeInsets.bottom, systemBarsInsets.bottom)
            }
        v.setPadding(
            0,
            systemBarsInsets.top,
            0,
            bottomPadding,
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    protected open fun isInsetsSuppressed(): Boolean = isLoading

    override fun setContentHidden(hidden: Boolean) {
        showState(null, hidden, 0L)
    }

    override fun setBlockDelay(delay: Long) {
        showState(null, false, delay)
    }

    override fun finishWithResult(
        resultCode: Int,
        resultValue: String?,
        animation: Animation,
    ) {
        // Pairs with onActivityResult, which reads the same SIMPLE_INT_INTENT_KEY extra; a null
        // resultValue arrives as null.
        val intent = Intent()
        intent.putExtra("SIMPLE_INT_INTENT_KEY", resultValue)
        setResult(resultCode, intent)
        finishWithAnimation(animation)
    }

    override fun applyExitTransition() {
        if (!shouldSkipRestore()) {
            super.applyExitTransition()
        }
    }

    override fun setContentView(view: View?) {
        // The subclass view goes into the frame's content container, and the frame root, not the
        // passed view, becomes the activity's content with the insets listener attached to it.
        val frameBinding = mFrameBinding
        frameBinding.frame.addView(view)

        ViewCompat.setOnApplyWindowInsetsListener(frameBinding.root) { innerView, insets ->
            applyWindowInsets(innerView, insets)
        }
        super.setContentView(frameBinding.root)
    }

    private fun inflateFrameBinding(): ViewNavigationActivityFrameBinding {
        return ViewNavigationActivityFrameBinding.inflate(layoutInflater)
    }

    /**
     * The navigation frame shared by all view helpers; reading it inflates the frame on first use.
     */
    protected val mFrameBinding: ViewNavigationActivityFrameBinding
        get() = frameBindingLazy.value

    private fun createDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Created on first use by requestPermissions or onDestroy, and disposed in onDestroy.
     */
    private fun getCompositeDisposable(): CompositeDisposable = disposablesLazy.value
}
