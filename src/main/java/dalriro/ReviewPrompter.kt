/*
 * As a fun interface, any lambda taking an Activity can serve as an implementation.
 */
package dalriro

import android.app.Activity

/**
 * Google Play In-App Review API를 감싸는 포트.
 * [com.google.android.play.core.review.ReviewManager.launchReviewFlow] 가 Activity 를 요구하므로 Activity 를 받는다.
 */
public fun interface ReviewPrompter {
    public fun requestReview(activity: Activity)
}
