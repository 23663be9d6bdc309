/*
 * Copies the launch extras into a ProfileActivity's setters. channelId and managerId are always
 * copied; targetManagerId is copied only when the intent carries it. apply runs the two steps in
 * that order.
 */
package app.profile.launch

import com.dordavel.channel.desk.android.feature.profile.ProfileActivity

/**
 * Reads channelId, managerId and targetManagerId from the launch intent and applies
 * them to a ProfileActivity.
 */
class ProfileArgumentsApplier {
    /**
     * Both extras must be present, because a missing one returns null and the cast to String then
     * throws.
     */
    private fun applyChannelArgs(activity: ProfileActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun applyTargetManagerArg(activity: ProfileActivity) = with(activity) {
        if (intent.hasExtra("targetManagerId")) {
            targetManagerId = intent.getStringExtra("targetManagerId") as String
        }
    }

    fun apply(activity: ProfileActivity) {
        applyChannelArgs(activity)
        applyTargetManagerArg(activity)
    }
}
