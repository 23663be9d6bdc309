/*
 * Opens the tutorial list with a vertical slide animation. It builds a TutorialListNavigator
 * launcher from the main view model's data and runs it through the activity's launcher.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.enumerate.Animation
import app.extensions.withAnimation
import app.tutorial2.TutorialListNavigator

/**
 * Coroutine that handles the tutorial intro navigation.
 */
class TutorialIntroCoroutine(private val activity: MainActivity) {
    suspend fun invokeSuspend() {
        val viewModel = activity.mainViewModel
        // The destructured order is access token first and account id second, and createLauncher
        // expects them in that same order.
        val (accessToken, accountId) = viewModel.fetchDataState()
        val tutorialIntroLauncher = TutorialListNavigator
            .createLauncher(activity, accessToken, accountId)
        tutorialIntroLauncher
            .withAnimation(Animation.SlideVert)
            .launch(activity.chatLauncher, fromIntro = true)
    }
}
