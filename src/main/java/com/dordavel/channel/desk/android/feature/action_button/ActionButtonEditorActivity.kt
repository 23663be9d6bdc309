/*
 * Shows the action-button editor screen for editIntent, which must be assigned before the content
 * lambda reads it.
 */
package com.dordavel.channel.desk.android.feature.action_button

import app.activity.base.bezierThemeContent

class ActionButtonEditorActivity : HiltActionButtonEditorActivity() {

    lateinit var editIntent: ActionButtonEditIntent

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ActionButtonEditorScreen(editIntent)
        }
        return true
    }
}
