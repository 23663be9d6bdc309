/*
 * Defines the kinds of tutorial page: an explanation with a static image, one with an animation
 * file, and an empty closing page. Titles and descriptions hold translation keys, not display
 * text.
 */
package com.dordavel.channel.desk.android.feature.tutorial_intro

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class TutorialIntroItem {
    data class Explain(
        val title: String,
        @ColorRes val titleColorRes: Int,
        @DrawableRes val imageRes: Int,
        val description: String,
    ) : TutorialIntroItem()

    data class AnimationExplain(
        val title: String,
        @ColorRes val titleColorRes: Int,
        val lottieFileName: String,
        val description: String,
    ) : TutorialIntroItem()

    object FinishedItem : TutorialIntroItem()
}
