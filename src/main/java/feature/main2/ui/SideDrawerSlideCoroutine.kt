package feature.main2.ui

import android.content.Context
import android.content.Intent
import app.extensions.withAnimation
import app.multichannel.setting.MultiChannelSettingIntents
import com.dordavel.channel.desk.android.enumerate.Animation
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * Builds the multi-channel settings launcher, wraps it with the SlideVert animation, and launches
 * the wrapped launcher with the given callback.
 */
internal suspend fun sideDrawerSlideCoroutine(
	context: Context,
	callback: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
	val launcher = MultiChannelSettingIntents.createLauncher(context)
	// The callback goes to the wrapper returned here, not to the original launcher.
	withAnimation(launcher, Animation.SlideVert)
		.launch(callback)
}
