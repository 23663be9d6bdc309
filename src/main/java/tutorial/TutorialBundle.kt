/*
 * Carries a tutorial's steps in three lists: remaining team-chat steps, remaining user-chat steps
 * and completed steps.
 */
package tutorial

import com.dordavel.channel.desk.android.model.api.TutorialStep

data class TutorialBundle(
    val teamChatSteps: List<TutorialStep>,
    val userChatSteps: List<TutorialStep>,
    val completedSteps: List<TutorialStep>,
)
