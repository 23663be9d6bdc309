/*
 * Hosts a Compose meeting screen that keeps the display awake while it is shown. A CallJoinable
 * parcelable under the "action" extra is forwarded to MeetViewModel, both at creation and for each
 * later intent delivered through onNewIntent.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import androidx.activity.viewModels

import base.composeActivityContent
import app.call.CallJoinable
import app.ui.theme.BezierTheme

class MeetActivity : MeetActivityBase() {

    private val viewModel: MeetViewModel by viewModels()

    var pendingAction: CallJoinable? = null

    private fun consumeActionExtra(intent: Intent?) {
        val action = intent?.let { src ->
            val typed: CallJoinable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                src.getParcelableExtra("action", CallJoinable::class.java)
            } else {
                @Suppress("DEPRECATION")
                src.getParcelableExtra<Parcelable>("action") as? CallJoinable
            }
            // The extra is removed only after a successful read, so the same intent cannot emit
            // the action twice.
            typed?.also { src.removeExtra("action") }
        }
        if (action != null) viewModel.emitAction(action)
    }

    override fun onCreate(): Boolean {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        composeActivityContent(false, contentColor = {
            BezierTheme.colors().background
        }) {
            val vm = viewModel

            MeetScreen(vm, onCloseWithAction = { animation ->
                if (animation != null) {
                    finishWithAnimation(animation)
                } else {
                    finish()
                }
            })
        }
        // Runs after the content is set, so the action goes to the same view model the screen
        // uses.
        consumeActionExtra(intent)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the keep-screen-on flag that onCreate added.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        consumeActionExtra(intent)
    }
}
