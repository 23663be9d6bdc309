/*
 * Shows the avatar at originalAvatarUrl in a photo view, with the default navigation icon.
 */
package com.dordavel.channel.desk.android.feature.avatarviewer

import app.activity.base.BaseActivity2
import com.dordavel.channel.desk.android.databinding.ActivityAvatarViewerBinding

class AvatarViewerActivity : BaseActivity2<ActivityAvatarViewerBinding>() {
    /**
     * Must be assigned before onCreate runs, because reading an unset lateinit throws.
     */
    lateinit var originalAvatarUrl: String
    override fun onCreate(): Boolean {
        showScreen(this).setIcon()
        binding.photoView.setImageUri(originalAvatarUrl)
        return true
    }
}
