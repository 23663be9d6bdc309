/*
 * Adapts one set of back-gesture hooks to two dispatch paths: an androidx OnBackPressedCallback
 * and a ChatFilter that receives NavigationEvent callbacks. Both callbacks forward start,
 * progress, press and cancel to this handler's methods. Subclasses must implement onBackPressed,
 * and the other hooks default to no-ops. Which callback actually gets events depends on where it
 * is registered, so setEnabled always updates both.
 */
package app.back

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import app.richtext2.ChatFilter
import navigation.NavigationEvent
import app.cynonix.CynoNixViewModel

abstract class PredictiveBackHandler(private val info:CynoNixViewModel){
    open fun onBackStarted(event: BackEventCompat) = Unit
    open fun onBackProgressed(event: BackEventCompat) = Unit
    abstract fun onBackPressed()
    open fun onBackCancelled() = Unit

    /**
     * The false argument creates the callback disabled, so it receives nothing until
     * setEnabled(true) is called.
     */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            this@PredictiveBackHandler.onBackStarted(backEvent)
        }

        override fun handleOnBackProgressed(backEvent: BackEventCompat) {
            this@PredictiveBackHandler.onBackProgressed(backEvent)
        }

        override fun handleOnBackPressed() {
            this@PredictiveBackHandler.onBackPressed()
        }

        override fun handleOnBackCancelled() {
            this@PredictiveBackHandler.onBackCancelled()
        }
    }


    val compatCallback = object : ChatFilter<CynoNixViewModel>(info,false) {
        override fun onStarted(event: NavigationEvent) {
            // The NavigationEvent is wrapped in a BackEventCompat so subclasses handle one event
            // type whichever path delivered it.
            this@PredictiveBackHandler.onBackStarted(BackEventCompat(event))
        }

        override fun onProgressed(event: NavigationEvent) {
            this@PredictiveBackHandler.onBackProgressed(BackEventCompat(event))
        }

        override fun onPressed() {
            this@PredictiveBackHandler.onBackPressed()
        }

        override fun onCancelled() {
            this@PredictiveBackHandler.onBackCancelled()
        }
    }

    /**
     * Both callbacks are toggled so their enabled state stays in step no matter which one was
     * registered.
     */
    fun setEnabled(value: Boolean) {
        backCallback.isEnabled = value
        compatCallback.setEnabled(value)
    }
}
