/*
 * Decides whether a nudge event becomes a review dialog, then shows it. handleTrigger checks the
 * dialogShown flag and then, in a main-thread coroutine, checks the stored trigger counters,
 * obtains a resumed Activity and runs the guard use case. It rechecks state just before calling
 * showReviewDialog. The buttons and the cancel listener clear the flag, and the buttons record the
 * response. The positive button also starts the review prompt.
 */
package dalriro

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.res.ResourceIds
import app.ui.dialog.MondrianDialog
import app.util2.Logger2
import app.review.nudge.DalriRoState
import app.review.nudge.NudgeDecision
import app.review.nudge.NudgeEvent
import app.review.nudge.NudgeOutcome
import app.review.nudge.NudgeShowRequest
import app.review.nudge.toEventType
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.util.mixpanel.MobileDalriRoDialogShow
import com.dordavel.channel.desk.android.util.mixpanel.MobileDalriRoNegativeButtonClick
import com.dordavel.channel.desk.android.util.mixpanel.MobileDalriRoPositiveButtonClick
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.TriggerRepository
import usecase.EvaluateGuardsUseCase
import usecase.RecordResponseUseCase

public class DalriRoOrchestratorImpl(
    private val tracker: ActivityTracker,
    private val evaluateGuards: EvaluateGuardsUseCase,
    private val recordResponse: RecordResponseUseCase,
    private val playReview: ReviewPrompter,
    private val repository: TriggerRepository,
) : DalriRoHandler {
    /**
     * True from presentation until a button or cancel closes the dialog. While it is set, new
     * triggers stop at entry and in the final recheck.
     */
    private var dialogShown = false

    /**
     * Main.immediate runs launched work at once when already on the main thread. SupervisorJob
     * keeps one failed coroutine from cancelling the others, and this scope is never cancelled.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * The flag is read before any coroutine starts, so a trigger arriving while a dialog is up
     * costs no repository read.
     */
    override fun handleTrigger(trigger: NudgeEvent) {
        // Phase 1: Application 스코프 — Activity 참조 없이 먼저 쿨다운 검증
        if (dialogShown) {
            Logger2.instance.log("[DalriRo] skip: dialog currently shown")
            return
        }
        scope.launch {
            val snapshot = repository.getLastTrigger() ?: DalriRoState.initial()
            // This when expression has no else, so adding a NudgeEvent subtype breaks compilation
            // until the subtype gets a branch. Each trigger type is gated by its own counter in
            // the same snapshot.
            val condition =
                when (trigger) {
                    is NudgeEvent.MacroSent -> snapshot.macroCounter.isLimitReached
                    is NudgeEvent.PositiveReactionAdded -> snapshot.reactionCounter.isLimitReached
                }
            // A disallowing counter ends the attempt without a log line.
            if (!condition) return@launch

            // With nothing resumed, this suspends until the next resume emission. Because there is
            // no replay, an earlier resume is never reused.
            val activity = tracker.currentActivity ?: tracker.activityFlow.first()
            if (activity.isFinishing || activity.isDestroyed) {
                Logger2.instance.log("[DalriRo] return: activity finishing/destroyed")
                return@launch
            }
            val tabBarVisible = isSystemBarVisible(activity)
            val decision = evaluateGuards(trigger, tabBarVisible)
            if (decision is NudgeDecision.Blocked) {
                Logger2.instance.log("[DalriRo] return: blocked by ${decision.reason}")
                return@launch
            }
            // Phase 4: Main 스코프 — UI 작업 직전에 상태 재확인 (코루틴 체인 중 상태 변화 방어)
            withContext(Dispatchers.Main) {
                if (dialogShown) {
                    Logger2.instance.log("[DalriRo] skip at Phase4: dialog shown by another evaluation")
                    return@withContext
                }
                // Identity comparison drops the dialog if another activity resumed, or this one
                // paused, during the suspensions above.
                if (tracker.currentActivity !== activity) {
                    Logger2.instance.log("[DalriRo] skip at Phase4: activity no longer resumed")
                    return@withContext
                }
                showReviewDialog(activity, NudgeShowRequest(trigger.toEventType(), trigger.chatType))
            }
        }
    }

    private fun showReviewDialog(
        activity: Activity,
        request: NudgeShowRequest,
    ) {
        // Checked again because the activity can begin finishing after the earlier check.
        if (activity.isFinishing || activity.isDestroyed) {
            Logger2.instance.log("[DalriRo] showDialog skipped: activity finishing/destroyed at presentation time")
            return
        }
        // Set before the dialog is built, so any trigger handled during presentation is skipped.
        dialogShown = true
        activity
            .run {
                MondrianDialog(this)
                    .setTitleText(getString(ResourceIds.review_nudge_title))
                    .setDescription(getString(ResourceIds.review_nudge_description))
                    .addButton(
                        buttonText = getString(ResourceIds.review_nudge_negative),
                        buttonType = Button.ButtonType2.Secondary,
                        buttonColor = Button.ButtonColor2.Monochrome,
                    ) {
                        // Every exit path clears the flag. Recording is launched in scope so the
                        // click handler does not wait for it.
                        dialogShown = false
                        scope.launch {
                            recordResponse(NudgeOutcome.Completed, request.triggerType)
                        }
                        logMixpanel(
                            MobileDalriRoNegativeButtonClick(
                                triggerType = request.triggerType.analyticsValue,
                                chatType = request.chatType.analyticsValue,
                            ),
                        )
                    }.addButton(
                        buttonText = getString(ResourceIds.review_nudge_positive),
                        buttonType = Button.ButtonType2.Primary,
                        buttonColor = Button.ButtonColor2.Blue,
                    ) {
                        dialogShown = false
                        scope.launch {
                            recordResponse(NudgeOutcome.Snoozed, request.triggerType)
                        }
                        logMixpanel(
                            MobileDalriRoPositiveButtonClick(
                                triggerType = request.triggerType.analyticsValue,
                                chatType = request.chatType.analyticsValue,
                            ),
                        )
                        // Only the positive button continues to the review prompt, on the same
                        // Activity that shows the dialog.
                        playReview.requestReview(activity)
                    }
            }.apply {
                // Without this, a cancel that bypasses both buttons would leave dialogShown true
                // and block every later trigger.
                setOnCancelListener {
                    dialogShown = false
                    Logger2.instance.log("[DalriRo] dialog dismissed externally")
                }
            }.show()
        // The show event is logged after show() returns.
        logMixpanel(
            MobileDalriRoDialogShow(
                triggerType = request.triggerType.analyticsValue,
                chatType = request.chatType.analyticsValue,
            ),
        )
    }

    /**
     * Returns false when the decor view has no root insets, as when the view is detached;
     * otherwise the insets' isVisible check decides.
     */
    private fun isSystemBarVisible(activity: Activity): Boolean {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }
}
