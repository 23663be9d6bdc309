/*
 * Applies custom enter and exit animations whenever this activity starts another one or finishes.
 * The exit style comes from the launching intent in onCreate and can be replaced at finish through
 * finishWithAnimation. The enter style is a public field used by all three start overrides. Each
 * choice maps an Animation value to a pair of TransitionAnim resources.
 */
package app.activity.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.app_lock.AppLockActivity2
import app.extensions.orDefault
import app.activity.inject.ActivityInjector
import app.res.TransitionAnim

abstract class TransitionActivity : AppLockActivity2() {
    /**
     * Public so a caller can pick the transition for the next activity it starts; it is read on
     * every startActivity call.
     */
    var enterAnimation: Animation = Animation.Slide
    private var exitAnimation: Animation = Animation.Slide

    override fun finish() {
        super.finish()
        // overridePendingTransition has to follow finish directly to replace the system close
        // animation.
        applyExitTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityInjector.injectInto(this)

        // Each launch reads EXTRA_EXIT_ANIMATION, and a missing or non-Animation value falls back
        // to Slide. API 33 and up uses the typed lookup, while older versions cast the deprecated
        // result.
        exitAnimation =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("EXTRA_EXIT_ANIMATION", Animation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("EXTRA_EXIT_ANIMATION") as? Animation
                }
            ).orDefault(Animation.Slide)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        applyEnterTransition()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        applyEnterTransition()
    }

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?,
    ) {
        super.startActivityForResult(intent, requestCode, options)
        applyEnterTransition()
    }

    protected open fun applyExitTransition() {
        when (exitAnimation) {
            Animation.Slide -> overridePendingTransition(TransitionAnim.slideCloseEnter, TransitionAnim.slideCloseExit)
            // Passing 0 for both resources disables the animation.
            Animation.None -> overridePendingTransition(0, 0)
            Animation.SlideVert -> overridePendingTransition(TransitionAnim.stay, TransitionAnim.slideDownExit)
            Animation.Opacity -> overridePendingTransition(TransitionAnim.stay, TransitionAnim.fadeOut)
            else -> Unit
        }
    }

    private fun applyEnterTransition() {
        when (enterAnimation) {
            Animation.Slide -> overridePendingTransition(TransitionAnim.slideOpenEnter, TransitionAnim.slideOpenExit)
            Animation.None -> overridePendingTransition(0, 0)
            Animation.SlideVert -> overridePendingTransition(TransitionAnim.slideUpEnter, TransitionAnim.stay)
            Animation.Opacity -> overridePendingTransition(TransitionAnim.fadeIn, TransitionAnim.stay)
            else -> Unit
        }
    }

    fun finishWithAnimation(animation: Animation) {
        // This is set before finish, because finish applies exitAnimation through
        // applyExitTransition.
        exitAnimation = animation
        finish()
    }
}
