/*
 * Builder-style helpers on a LaunchContext that set transition animations and intent flags before
 * launching. Each returns the same receiver, so calls can be chained.
 */
package app.extensions

import app.activity.base.BaseNavigationActivity
import app.activity.base.TransitionActivity
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.enumerate.Animation

inline fun <reified T : LaunchContext> T.withAnimation(animation: Animation) = this.withEnterExitAnimation(animation, animation)

@JvmName("withAnimationOf")
inline fun <reified T : LaunchContext> withAnimation(launchContext: T, animation: Animation): T = launchContext.withAnimation(animation)

fun <T : LaunchContext> T.withEnterExitAnimation(enterAnimation: Animation, exitAnimation: Animation): T {
    // The enter animation goes to the launching activity only when it is a BaseNavigationActivity
    // or a TransitionActivity. The exit animation is written to the intent in every case.
    when (val launchContext = context) {
        is BaseNavigationActivity<*> -> {
            launchContext.setTransitionAnimation(enterAnimation)
        }
        is TransitionActivity -> {
            launchContext.enterAnimation = enterAnimation
        }
    }
    intent.putExtra("EXTRA_EXIT_ANIMATION", exitAnimation)
    return this
}

/**
 * [LaunchContext]의 [Intent]에 Flag를 설정
 */
inline fun <reified T : LaunchContext> T.withIntentFlags(flag: Int): T {
    // Plain assignment replaces any flags set earlier instead of adding to them.
    intent.flags = flag
    return this
}

@JvmName("withIntentFlagsOf")
inline fun <reified T : LaunchContext> withIntentFlags(launchContext: T, flag: Int): T = launchContext.withIntentFlags(flag)
