/*
 * Builds the themed Compose screen for a BaseComposeActivity and turns app-wide errors and bus
 * events into dialogs, new screens and banners. bezierThemeContent turns on edge-to-edge drawing
 * and sets the content. It provides a DialogController, the optional screen info and the activity
 * as composition locals. It then starts the error collector and two event collectors, and lays out
 * the caller's content with optional system-bar padding. The remembered DialogController,
 * EldaDexState and isBannerVisible flag are the state these collectors change and the layout
 * reads.
 */
package app.activity.base

import androidx.activity.compose.setContent
import app.icons.ErrorFilled
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util2.LocalComponentActivity as LocalComposeActivity
import dialog.DialogController
import dialog.LocalDialogController
import app.extensions.setupEdgeToEdge
import app.extensions.withAnimation
import app.ui.theme.BezierIcons
import androidx.compose.ui.graphics.vector.rememberVectorPainter as rememberIconPainter
import app.eldadex.EldaDexBanner
import app.eldadex.EldaDexViewModel as EldaDexState
import com.dordavel.channel.desk.android.feature.server_update.ServerUpdateBuilder
import app.mfa.MfaIntents
import app.priririx.PririRixLauncherFactory
import operators.OperatorNavigator
import app.payment.usage.NeedOperationSeatDialog
import app.permission.none.CynoNixNavigator
import pc0.CalnoTiaIntentFactory
import app.datadog.LocalScreenEnterParam as LocalScreenInfo
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.bezier.component.TabSurfaceStyle as AlertType
import app.bezier.component.TextBanner as BezierAlert
import app.ui.strings.disconnected
import app.ui.systembar.SystemBarsAppearance
import app.ui.theme.BezierStrings
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity as ChannelManagerHolder
import app.util2.RxBus2
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.meet.MeetActivity
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.error.PririRixError
import com.dordavel.channel.desk.android.model.error.RequireMfaError
import com.dordavel.channel.desk.android.model.error.RequireSamlError
import com.dordavel.channel.desk.android.model.error.SessionJwtExpiredError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.error.requiredPermission
import com.dordavel.channel.desk.android.model.event.ChannelEventBus

/**
 * Collects the activity's error events and chooses one response per event by error type. Branch
 * order matters: a permission error is checked first, and anything no earlier branch takes falls
 * through to the generic error dialog.
 */
@Composable
private fun LaunchDefaultErrorCollector(activity: BaseComposeActivity) {
    val dialogController = LocalDialogController.current
    // Keyed on the delegate, so collection restarts only if the activity hands out a different
    // defaultViewModelErrorHandleDelegate.
    LaunchedEffect(activity.defaultViewModelErrorHandleDelegate) {
        activity.defaultViewModelErrorHandleDelegate.getErrorEvents().collect { event ->
            val errorAction = event.getIfNotHandled() ?: return@collect
            // Permission errors get this path only when the activity can supply channelId and
            // managerId; any other activity shows the generic dialog at the end.
            if (errorAction.error.isPermissionError && activity is ChannelManagerHolder) {
                CynoNixNavigator.createLauncher(activity, activity.channelId, activity.managerId)
                    .startWithPermission(errorAction.error.requiredPermission(activity))
                // The activity closes with no transition right after the no-permission screen is
                // started, so that screen takes its place.
                activity.finishWithAnimation(Animation.None)
            } else if (errorAction.error is SessionJwtExpiredError) {
                // An expired session opens the session-timeout screen without animation and leaves
                // this activity running.
                SessionTimeoutIntents.createLauncher(activity)
                    .withAnimation(Animation.None)
                    .start()
            } else if (errorAction.error is UnauthorizedOperatorError && activity is ChannelManagerHolder) {
                dialogController.showWithContent(DialogPriority.Default) {
                    NeedOperationSeatDialog({ OperatorNavigator.createLauncher(activity, activity.channelId, activity.managerId).start() }, it)
                }
            } else if (errorAction.error is PririRixError) {
                // Each screen-launching branch below checks isFinishing, so an activity that is
                // already closing starts nothing.
                if (!activity.isFinishing) {
                    PririRixLauncherFactory.createLauncher(activity).start()
                }
            } else if (errorAction.error is RequireMfaError) {
                if (!activity.isFinishing) {
                    // The MFA prompt uses Forbidden priority, and its confirm action starts MFA
                    // with requireMfa set to true.
                    dialogController.showWithContent(DialogPriority.Forbidden) { onDismiss ->
                        showRequireMfaDialog(onDismiss) {
                            MfaIntents.build(activity)
                                .start { optionalExtra -> optionalExtra.requireMfa = true }
                        }
                    }
                }
            } else if (errorAction.error is RequireSamlError) {
                if (!activity.isFinishing) {
                    // An explicit cast is needed because errorAction.error, a property of another
                    // object, is not smart-cast by the is-check above.
                    val channelId = (errorAction.error as RequireSamlError).channelId
                    // An empty channelId cannot start SAML enforcement, so the error falls back to
                    // a plain error dialog that has no finish callback.
                    if (channelId.isNotEmpty()) {
                        CalnoTiaIntentFactory.createLauncher(activity).launch(channelId)
                    } else {
                        dialogController.showError(
                            errorAction.error,
                            errorAction.dialogPriority,
                            errorAction.onRetry,
                            suffix = errorAction.reportId
                        )
                    }
                }
            } else {
                // A maintenance status replaces the error dialog with the maintenance screen.
                // return@collect skips the dialog even when the activity is finishing and no
                // screen starts.
                if (errorAction.error is HttpError &&
                    (errorAction.error as HttpError).httpStatus.isUnderMaintenance()
                ) {
                    if (!activity.isFinishing) {
                        ServerUpdateBuilder(activity).start()
                    }
                    return@collect
                }
                // The callback passed to showError finishes the activity only when the action's
                // shouldFinishScreen is set.
                dialogController.showError(
                    errorAction.error,
                    errorAction.dialogPriority,
                    errorAction.onRetry,
                    {
                        if (errorAction.shouldFinishScreen) {
                            activity.finish()
                        }
                    },
                    errorAction.reportId
                )
            }
        }
    }
}

/**
 * Sets this activity's Compose content inside BezierTheme. By default it keeps status and
 * navigation bar padding and uses the theme background. For example, extendToStatusBar = true
 * drops the status bar padding from the root and puts it on the push banner and the disconnected
 * alert instead.
 */
fun BaseComposeActivity.bezierThemeContent(
    lightSystemBars: Boolean = true,
    edgeToEdge: Boolean = false,
    extendToNavigationBar: Boolean = edgeToEdge,
    extendToStatusBar: Boolean = edgeToEdge,
    contentColor: @Composable () -> Color = { BezierTheme.colors.background },
    backgroundColor: @Composable () -> Color = contentColor,
    content: @Composable () -> Unit
) {
    // Runs before setContent, so the root draws behind the system bars. The padding modifiers
    // below then decide which bars the content stays clear of.
    setupEdgeToEdge()
    setContent {
        BezierTheme {
            // remember keeps the same controller and push state across recompositions, so a dialog
            // or banner is not lost when the tree redraws.
            val dialogController = remember { DialogController() }
            val eldaDexState = remember { EldaDexState() }
            var isBannerVisible by remember { mutableStateOf(false) }
            val providedValues = buildList<ProvidedValue<*>> {
                add(LocalDialogController provides dialogController)
                // Screen info is provided only when it is non-null; otherwise LocalScreenInfo
                // keeps its default.
                this@bezierThemeContent.getRouter()?.let { add(LocalScreenInfo provides it) }
                add(LocalComposeActivity provides this@bezierThemeContent)
            }
            CompositionLocalProvider(*providedValues.toTypedArray()) {
                // Placed inside the provider so the collector reads the dialog controller provided
                // just above.
                LaunchDefaultErrorCollector(this@bezierThemeContent)
                val currentDialogController = LocalDialogController.current
                // Draws whatever dialog the controller currently holds, or nothing when its
                // content is null.
                currentDialogController.content?.invoke()
                // Meet service dialogs are shown while resumed, except on the meet screen itself
                LaunchedEffect(Unit) {
                    if (this@bezierThemeContent is MeetActivity) {
                        return@LaunchedEffect
                    }
                    // Collection starts each time the activity is resumed and is cancelled when it
                    // leaves that state, so meet dialogs only appear on a visible screen.
                    this@bezierThemeContent.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        DeskMeetService.screenShareStopEventsFlow.collect { event ->
                            if (event.getContentIfNotHandled() != null) {
                                currentDialogController.showWithContent {
                                    showFreePlanMeetTimeExceededDialog(it)
                                }
                            }
                        }
                    }
                }
                // Inside this long-running coroutine, isBannerVisible is a delegated state read,
                // so each event sees the current value, not the one from the first composition.
                LaunchedEffect(Unit) {
                    RxBus2.busFlowable.collect { event ->
                        if (event is ChannelEventBus) {
                            this@bezierThemeContent.handleChannelEvent(
                                event.channelEvent,
                                event.`object`,
                                currentDialogController,
                                isBannerVisible,
                                { isBannerVisible = true },
                                { isBannerVisible = false }
                            )
                        }
                        // Every bus event reaches handleEldaDexEvent, including the ChannelEventBus
                        // events already passed to onChannelEvent.
                        this@bezierThemeContent.handleEldaDexEvent(event, eldaDexState)
                    }
                }
                // backgroundColor is a composable lambda, so it is called here during composition
                // and can read theme colors.
                var modifier = Modifier.fillMaxSize().background(backgroundColor())
                if (!extendToStatusBar) {
                    modifier = modifier.then(Modifier.statusBarsPadding())
                }
                // With both flags false, the root is padded for the status and navigation bars,
                // and the caller's content stays clear of both.
                Box(modifier = if (!extendToNavigationBar) modifier.then(Modifier.navigationBarsPadding()) else modifier) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        SystemBarsAppearance(lightSystemBars)
                        // weight(1f) gives the content all the height the Column has, and the push
                        // banner is stacked over it in the same Box.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                            content()
                            val pushModifier = Modifier.fillMaxWidth()
                            // Drawn after the content, so the banner overlays the top of the
                            // content. Taps are passed to the activity's onEldaDexStateChanged with the
                            // shared state.
                            EldaDexBanner(
                                eldaDexState,
                                { this@bezierThemeContent.onEldaDexStateChanged(eldaDexState) },
                                if (extendToStatusBar) pushModifier.then(Modifier.statusBarsPadding()) else pushModifier
                            )
                        }
                    }
                    // The disconnected alert is added last in the outer Box, so it floats over
                    // everything when onChannelEvent's show callback has set the flag.
                    if (isBannerVisible) {
                        val bannerModifier = Modifier.fillMaxWidth()
                        BezierAlert(
                            type = AlertType.Floating,
                            icon = rememberIconPainter(BezierIcons.ErrorFilled.imageVector),
                            modifier = (if (extendToStatusBar) bannerModifier.then(Modifier.statusBarsPadding()) else bannerModifier)
                                .padding(start = 12.dp, top = 4.dp, end = 12.dp),
                            description = stringResource(BezierStrings.disconnected.resId),
                            iconColor = BezierTheme.colors.alertIcon
                        )
                    }
                }
            }
        }
    }
}
