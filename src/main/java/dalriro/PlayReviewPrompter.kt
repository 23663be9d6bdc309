/*
 * Runs the two-step review sequence. requestReviewFlow obtains a ReviewInfo asynchronously, and
 * launchReviewFlow is called with that info and the caller's Activity only when the request
 * succeeded. A failed request is only logged, and the launch result is logged without affecting
 * anything else. The completion handlers live in a private companion and receive the prompter
 * explicitly to reach its reviewManager.
 */
package dalriro

import android.app.Activity
import app.util2.Logger2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

public class PlayReviewPrompter(
    private val reviewManager: ReviewManager,
) : ReviewPrompter {
    override fun requestReview(activity: Activity) {
        Logger2.instance.log("[DalriRo] PlayReview.requestReviewFlow() 호출")
        reviewManager.requestReviewFlow()
            .addOnCompleteListener { onReviewFlowRequested(this, activity, it) }
    }

    private companion object {
        private fun onReviewFlowRequested(
            prompter: PlayReviewPrompter,
            activity: Activity,
            it: Task<ReviewInfo>,
        ) {
            if (it.isSuccessful) {
                Logger2.instance.log("[DalriRo] requestReviewFlow success → launchReviewFlow 호출")
                prompter.reviewManager.launchReviewFlow(activity, it.result)
                    .addOnCompleteListener { onReviewFlowLaunched(it) }
            } else {
                Logger2.instance.log("[DalriRo] requestReviewFlow failed: ${it.exception}")
            }
        }

        @Suppress("unused")
        private fun onReviewFlowLaunched(it: Task<Void?>) {
            Logger2.instance.log("[DalriRo] launchReviewFlow complete (success=${it.isSuccessful})")
        }
    }
}
