/*
 * One lifecycle step of one host activity, posted on RxBus by ActivityInterceptor; activityHash is
 * the activity's hashCode, which tells the activities apart (the video player follows the one it
 * plays in).
 */
package io.channel.plugin.android.view.video.model

data class ActivityLifecycleBus(
    val state: ActivityLifecycleState,
    val activityHash: Int,
)
