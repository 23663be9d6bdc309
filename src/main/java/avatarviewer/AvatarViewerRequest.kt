/*
 * Starts AvatarViewerActivity with the avatar url under "originalAvatarUrl", the extra that
 * AvatarViewerInjector reads back.
 */
package avatarviewer

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class AvatarViewerRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun launch(originalAvatarUrl: String) {
        intent.putExtra("originalAvatarUrl", originalAvatarUrl)
        context.startActivity(intent)
    }
}
