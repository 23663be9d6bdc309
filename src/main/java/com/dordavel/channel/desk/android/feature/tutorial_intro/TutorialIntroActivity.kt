/*
 * Runs a five-page onboarding pager that moves forward only through one button, while a progress
 * bar above it fills step by step. onCreate blocks back presses and wires the pager to an adapter
 * built on first use. That adapter's pages depend on the current language and theme. onCreate then
 * sets the bar's maximum to 100 and attaches the button handler. Each page selection animates the
 * bar to that page's share of 100, and when the share reaches the maximum the bar is hidden and
 * the content view shown. On the last page the button becomes the start button, and a tap logs a
 * tutorial start event and finishes.
 */
package com.dordavel.channel.desk.android.feature.tutorial_intro

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import app.activity.base.PushBusFragment
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.ActivityTutorialIntroBinding
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.AnimationExplain
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroItem.Explain
import com.dordavel.channel.desk.android.util.mixpanel.StartTutorial
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import quadedex.serialNameOrNull
import app.extensions.isDarkTheme
import app.extensions.translate
import java.util.Locale
import app.util2.FormatUtils2 as LocaleManager
import app.res.Drawables
import app.resources.Colors

class TutorialIntroActivity : PushBusFragment<ActivityTutorialIntroBinding>() {

    /**
     * Read once when the instance is built, so a later language change does not alter the pages
     * already chosen.
     */
    private val language: String = LocaleManager.getDeviceLanguage()
    /**
     * Computed on first read, which happens while the adapter is being built.
     */
    private val darkMode: Boolean by lazy { isDarkTheme() }
    /**
     * Share of the bar one page covers; with the five pages built below it is 20.0, so page index
     * 2 maps to (20.0 * 3).toInt() = 60.
     */
    private val stepPercent: Double
        get() = 100.0 / adapter.itemCount
    private val adapter by lazy { createAdapter() }

    private fun setupPager() = binding.introPager.run {
        // Swiping is off, so the button handler in onCreate is the only way forward.
        isUserInputEnabled = false
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
        adapter = this@TutorialIntroActivity.adapter

        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val percent = (stepPercent * (position + 1)).toInt()
                binding.progressBar.animateProgressBar(percent) {
                    // Compares the target value, not the bar's current progress; with five pages
                    // only the last reaches 100 and reveals the content.
                    if (percent == binding.progressBar.max) {
                        binding.progressBar.visibility = View.GONE
                        binding.introView.visibility = View.VISIBLE
                    }
                }

                if (isLastPage) styleNextButton(binding.button)
            }
        })
    }

    private val isDarkMode: Boolean
        get() = darkMode

    /**
     * True when the current page is the last adapter entry; the button handler uses it to choose
     * between advancing and finishing.
     */
    private val isLastPage: Boolean
        get() = binding.introPager.currentItem + 1 == adapter.itemCount

    private fun styleNextButton(button: Button) {
        button.type = Button.ButtonType2.Primary
        button.text = "start_tutorial.button".translate(this)
    }

    private fun goToNextPage(viewPager: ViewPager2) {
        viewPager.currentItem += 1
    }

    private fun ProgressBar.animateProgressBar(
        to: Int,
        onAnimationFinish: () -> Unit,
    ) {
        val duration = 300L
        // Animates the bar's "progress" property, looked up by name, from its current value to the
        // target.
        val animator = ObjectAnimator.ofInt(this, "progress", progress, to)
            .setDuration(duration)

        // Starting a new animator cancels a running one on the same bar and property, so fast taps
        // do not leave two animations fighting over the value.
        animator.setAutoCancel(true)
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(AnimationEndListener(onAnimationFinish))
        animator.start()
    }

    private class AnimationEndListener(val onAnimationFinish: () -> Unit) : Animator.AnimatorListener {
        /**
         * Android reports end after cancel as well, so this callback can also run when a newer
         * animation replaces this one.
         */
        override fun onAnimationEnd(animation: Animator) {
            onAnimationFinish()
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    private fun createAdapter(): TutorialIntroAdapter {
        return TutorialIntroAdapter()
            .apply {

                // Korean and Japanese each get a light and a dark file, and every other language
                // falls back to the English pair; for example, Japanese in dark theme gives
                // "tutorial_intro_jp_dark.json".
                val lottieFileName = when {
                    language == Locale.KOREAN.language && isDarkMode -> "tutorial_intro_ko_dark.json"
                    language == Locale.KOREAN.language && !isDarkMode -> "tutorial_intro_ko.json"
                    language == Locale.JAPANESE.language && isDarkMode -> "tutorial_intro_jp_dark.json"
                    language == Locale.JAPANESE.language && !isDarkMode -> "tutorial_intro_jp.json"
                    isDarkMode -> "tutorial_intro_en_dark.json"
                    else -> "tutorial_intro_en.json"
                }

                // Titles and descriptions are translation keys; the view holders turn them into
                // text.
                val teamchat = Explain(
                    title = "tutorial_onboarding.teamchat.title",
                    titleColorRes = Colors.tutorialTeamChat,
                    imageRes = when (language) {
                        Locale.KOREAN.language -> Drawables.tutorialTeamChatKo
                        Locale.JAPANESE.language -> Drawables.tutorialTeamChatJa
                        else -> Drawables.tutorialTeamChatEn
                    },
                    description = "tutorial_onboarding.teamchat.description",
                )

                val call = Explain(
                    title = "tutorial_onboarding.call.title",
                    titleColorRes = Colors.tutorialCall,
                    imageRes = Drawables.tutorialCall,
                    description = "tutorial_onboarding.call.description",
                )

                val contact = Explain(
                    title = "tutorial_onboarding.contact.title",
                    titleColorRes = Colors.tutorialContact,
                    imageRes = when (language) {
                        Locale.KOREAN.language -> Drawables.tutorialContactKo
                        Locale.JAPANESE.language -> Drawables.tutorialContactJa
                        else -> Drawables.tutorialContactEn
                    },
                    description = "tutorial_onboarding.contact.description",
                )

                val welcomeItem = AnimationExplain(
                    title = "tutorial_onboarding.space.title",
                    titleColorRes = Colors.tutorialSpace,
                    lottieFileName = lottieFileName,
                    description = "tutorial_onboarding.space.description",
                )

                // This order is the page order; FinishedItem is the last entry, so it is where the
                // bar reaches 100 and the button turns into the start button.
                val data = listOf(
                    welcomeItem,
                    teamchat,
                    call,
                    contact,
                    TutorialIntroItem.FinishedItem
                )

                submitList(data)
            }
    }

    override fun onCreate(): Boolean {
        // Registered with this screen as lifecycle owner; the callback is enabled and empty, so
        // back presses are swallowed while the screen is active.
        onBackPressedDispatcher.addCallback(this, BackPressCallback())
        setupPager()

        binding.apply {
            progressBar.max = 100

            // Advances one page until the last, where it logs the start event and closes; the
            // serial name falls back to "_Unknown" when TutorialType.Base has none.
            button.setOnClickListener {
                if (!isLastPage) {
                    goToNextPage(introPager)
                } else {
                    logMixpanel(StartTutorial(TutorialType.Base.serialNameOrNull() ?: "_Unknown"))
                    finish(75)
                }
            }
        }

        return true
    }

    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //do nothing
        }
    }
}
