/*
 * Intent interceptor that sets the slide animation on the hook's context, as the transition
 * animation for navigation activities or the enter animation for transition activities; other
 * contexts are left alone.
 */
package app.di2

import app.activity.base.BaseNavigationActivity
import app.activity.base.TransitionActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry.IntentInterceptor
import com.dordavel.channel.desk.android.enumerate.Animation

class SlideAnimationHandler : IntentInterceptor {
  override fun intercept(element: HookContext) {
    when (val context = element.context) {
      is BaseNavigationActivity<*> -> context.setTransitionAnimation(Animation.Slide)
      is TransitionActivity -> context.enterAnimation = Animation.Slide
    }
  }
}
