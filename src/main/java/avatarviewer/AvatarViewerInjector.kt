/*
 * Copies the launch extras of AvatarViewerActivity from its intent into the activity:
 * originalAvatarUrl. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package avatarviewer

import com.dordavel.channel.desk.android.feature.avatarviewer.AvatarViewerActivity

class AvatarViewerInjector {
    private fun readRequiredExtras(activity: AvatarViewerActivity) = with(activity) {
        originalAvatarUrl = intent.getStringExtra("originalAvatarUrl") as String
    }

    fun inject(activity: AvatarViewerActivity) {
        readRequiredExtras(activity)
    }
}
