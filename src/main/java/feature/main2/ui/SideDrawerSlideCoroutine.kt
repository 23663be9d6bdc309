package feature.main2.ui

import android.content.Context
import android.content.Intent
import app.extensions.withAnimation
import app.multichannel.setting.MultiChannelSettingIntents
import com.dordavel.channel.desk.android.enumerate.Animation
import app.compose.w_2
import l.a_2

/**
 * Builds the multi-channel settings launcher, wraps it with the SlideVert animation, and launches
 * the wrapped launcher with the given callback.
 */
internal suspend fun sideDrawerSlideCoroutine(
	context: Context,
	callback: w_2<Intent, a_2>
) {
	val launcher = MultiChannelSettingIntents.createLauncher(context)
	// The callback goes to the wrapper returned here, not to the original launcher.
	withAnimation(launcher, Animation.SlideVert)
		.launch(callback)
}
